package com.nd.android.smartcan.datacollection.help;

/**
 * 一条要采集的事件，由 EventController 发给采集线程。
 */
public class EventInfo {
}
