/*
 * A process the hub runs by id through excuteProcess, which passes the returned int back
 * unchanged.
 */
package com.selnenex.sdkhub.process;

public interface IProcessFunction {
    int excute();
}
