/*
 * No-op implementation of IGroupChangedObserver, so a listener registered with MyGroups overrides
 * only the callbacks it needs.
 */
package nd.sdp.android.im.sdk.group;

import java.util.Map;

/**
 * 群变化的空实现，按需覆盖
 */
public class GroupChangeObserverAdapter implements IGroupChangedObserver {
    @Override
    public void onGroupListInit() {
    }

    @Override
    public void onRemoveGroup(long gid) {
    }

    @Override
    public void onAddGroup(Group group) {
    }

    @Override
    public void onCreateGroup(Group group) {
    }

    @Override
    public void onGroupInfoChange(Group group, Map<String, Object> changes) {
    }

    @Override
    public void onGroupLevelChanged(Group group) {
    }

    @Override
    public void onJoinGroupAccept(Group group) {
    }
}
