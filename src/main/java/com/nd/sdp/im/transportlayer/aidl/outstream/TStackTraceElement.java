/*
 * Copies the four fields of a java.lang.StackTraceElement so that stack frames can be passed
 * through onExceptionHappened.
 */
package com.nd.sdp.im.transportlayer.aidl.outstream;

/**
 * 传输层异常的一帧调用栈
 */
public class TStackTraceElement {
    private final String mClassName;
    private final String mMethodName;
    private final String mFileName;
    private final int mLineNumber;

    public TStackTraceElement(StackTraceElement element) {
        mClassName = element.getClassName();
        mMethodName = element.getMethodName();
        // The file name may be null and the line number negative when the frame lacks them (native
        // methods give -2); both are copied as is.
        mFileName = element.getFileName();
        mLineNumber = element.getLineNumber();
    }

    public String getClassName() {
        return mClassName;
    }

    public String getMethodName() {
        return mMethodName;
    }

    public String getFileName() {
        return mFileName;
    }

    public int getLineNumber() {
        return mLineNumber;
    }
}
