/*
 * Callback pair reporting a drag's start or end and a delete flag.
 */
package com.ixvera.haidao.ui.mine.listener;

public interface DragListener {
    void deleteState(boolean isDelete);

    void dragState(boolean isStart);
}
