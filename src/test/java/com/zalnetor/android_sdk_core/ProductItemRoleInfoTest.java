/*
 * Checks how ProductItem and RoleInfo read JSON: which keys are required, which spellings are
 * read, and what defaults fill the gaps.
 */
package com.zalnetor.android_sdk_core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.json.JSONException;
import org.junit.Test;

public class ProductItemRoleInfoTest {

    @Test
    public void productItemNeedsNameAndAmountAndReadsCaseSensitiveKeys() throws JSONException {
        // Without ProductAmount the constructor throws; PlatformYYBTest shows that a missing
        // productName throws as well.
        assertThrows(JSONException.class, () -> new ProductItem("{\"productName\":\"gems\"}"));
        ProductItem item = new ProductItem("{\"productName\":\"gems\",\"ProductAmount\":\"6.5\",\"zoneId\":\"z\",\"GoodsTokenUrl\":\"u\",\"ProductType\":\"t\"}");
        // The amount stays the raw string 6.5, with no number parsing.
        assertEquals("6.5", item.get_amount());
        // Lower-case zoneId is not the key that is read, so the zone stays null.
        assertNull(item.get_ZoneId());
        assertNull(item.get_orderUniqueId());
        assertEquals("u", item.get_GoodsTokenUrl());
        assertEquals("t", item.get_productType());
    }

    @Test
    public void roleInfoDefaultsAndMissingRoleId() {
        RoleInfo role = new RoleInfo();
        // Absent fields default to level 1, chapter and realm "1", and a null name.
        role.Init("{\"roleId\":\"r1\"}");
        assertEquals("r1", role.get_roleID());
        assertEquals(1, role.get_roleLevel());
        assertEquals("1", role.get_chapter());
        assertEquals("1", role.get_realmId());
        assertNull(role.get_roleName());
        // Init on the same object overwrites the given fields, and the string level "7" is parsed
        // to the int 7.
        role.Init("{\"roleId\":\"r2\",\"roleLevel\":\"7\",\"chapter\":\"3\"}");
        assertEquals(7, role.get_roleLevel());
        assertEquals("3", role.get_chapter());

        RoleInfo missing = new RoleInfo();
        // Without roleId, Init applies nothing: even the given level stays 0 instead of the
        // default 1.
        missing.Init("{\"roleLevel\":\"7\"}");
        assertNull(missing.get_roleID());
        assertEquals(0, missing.get_roleLevel());
        // A level that is not a number makes Init throw NumberFormatException.
        assertThrows(NumberFormatException.class, () -> new RoleInfo().Init("{\"roleId\":\"r\",\"roleLevel\":\"x\"}"));
    }
}
