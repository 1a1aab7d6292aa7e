/*
 * Deep-copies an object by writing it to an in-memory Java serialization stream and reading it
 * back, so every object reachable from it must be serializable.
 */
package com.nd.android.coresdk.common.tools.cloneUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 以序列化复制对象（深拷贝）
 */
public final class ObjectCloner {

    private ObjectCloner() {
    }

    /**
     * @return 对象的拷贝
     * @throws CloneNotSupportedException 对象不可序列化或复制失败
     */
    @SuppressWarnings("unchecked")
    public static <T> T cloneObject(T object) throws CloneNotSupportedException {
        // Null also fails this check, giving the message "null".
        if (!(object instanceof Serializable)) {
            throw new CloneNotSupportedException(object == null ? "null" : object.getClass().getName());
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            // Closing flushes the stream, so the byte array is complete before it is read back.
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            return (T) in.readObject();
        } catch (Exception e) {
            // Any serialization failure, such as a nested field that cannot be serialized or a
            // class that cannot be found, is rethrown as CloneNotSupportedException carrying the
            // original text.
            throw new CloneNotSupportedException(e.toString());
        }
    }
}
