/*
 * Names five recorder stages, from pressing the button to a successful release, each tied to a
 * code from 1 to 5. mapIntToValue converts a stored code back to its stage.
 */
package com.belnevio.kuaishou.utils;

public enum RecorderState {
    // 按住按钮，刚录制
    PRESS(1),
    // 正在录制语音
    RECORDING(2),
    // 录制达到最短要求
    MINIMUM_RECORDING_REACHED(3),
    // 最短时间已经录制
    MINIMUM_RECORDED(4),
    // 松手录音成功
    SUCCESS(5);

    private int mIntValue;

    /**
     * Compares against each constant's code. For example, 3 gives MINIMUM_RECORDING_REACHED, while
     * an unknown code such as 0 or 9 falls back to PRESS.
     */
    static RecorderState mapIntToValue(int stateInt) {
        for (RecorderState value : RecorderState.values()) {
            if (stateInt == value.getIntValue()) {
                return value;
            }
        }
        return RecorderState.PRESS;
    }

    RecorderState(int intValue) {
        mIntValue = intValue;
    }

    int getIntValue() {
        return mIntValue;
    }
}
