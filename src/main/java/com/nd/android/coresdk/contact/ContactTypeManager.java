/*
 * Keeps an ordered list of contact types and resolves a uri to the first type whose isValid
 * accepts it. The list is sorted with the types' own compareTo after every addition. register and
 * getTypeByUri are synchronized, so a lookup never sees a list that is half-sorted.
 */
package com.nd.android.coresdk.contact;

import com.nd.android.coresdk.common.singleInstanceInterface.SingleInstantiatable;
import com.nd.android.coresdk.contact.impl.ContactType_Agent;
import com.nd.android.coresdk.contact.impl.ContactType_FileAssistant;
import com.nd.android.coresdk.contact.impl.ContactType_FriendAgent;
import com.nd.android.coresdk.contact.impl.ContactType_GroupAgent;
import com.nd.android.coresdk.contact.impl.ContactType_Person;
import com.nd.android.coresdk.contact.impl.ContactType_PspAgent;
import com.nd.android.coresdk.contact.interfaces.IContactType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 联系人类型：按优先级依次判断 uri 属于哪一类
 */
public class ContactTypeManager implements SingleInstantiatable {
    private final List<IContactType> mTypes = new ArrayList<IContactType>();

    /**
     * The six built-in types are sorted once; the order comes from their compareTo, and
     * Collections.sort keeps equal elements in insertion order.
     */
    private ContactTypeManager() {
        mTypes.add(new ContactType_Person());
        mTypes.add(new ContactType_Agent());
        mTypes.add(new ContactType_FileAssistant());
        mTypes.add(new ContactType_FriendAgent());
        mTypes.add(new ContactType_GroupAgent());
        mTypes.add(new ContactType_PspAgent());
        Collections.sort(mTypes);
    }

    public synchronized void register(IContactType type) {
        // Duplicates are detected with equals, so registering an equal type again does nothing,
        // and null is ignored.
        if (type != null && !mTypes.contains(type)) {
            mTypes.add(type);
            Collections.sort(mTypes);
        }
    }

    /**
     * @return 第一个认领 uri 的类型，没有时为 null
     */
    public synchronized IContactType getTypeByUri(String uri) {
        // Order matters: when two types accept the same uri, the one earlier after sorting wins.
        for (IContactType type : mTypes) {
            if (type.isValid(uri)) {
                return type;
            }
        }
        return null;
    }
}
