/*
 * Injection contract for task screens and the service manager, plus a static slot holding the
 * component the module uses. The app must call Instance.init with a concrete component before any
 * inject; until then get returns null.
 */
package nd.sdp.elearning.studytasks.request.depend;

import nd.sdp.elearning.studytasks.request.ElTaskComponentServiceManager;
import nd.sdp.elearning.studytasks.view.base.BaseActivity;
import nd.sdp.elearning.studytasks.view.base.BaseFragment;

import org.jetbrains.annotations.NotNull;

/**
 * 学习任务公用的component
 */

public interface ElTaskCompoentManagerComponent {

    void inject(BaseActivity baseActivity);

    void inject(BaseFragment baseFragment);

    void inject(ElTaskComponentServiceManager elTaskComponentServiceManager);

    class Instance {

        /**
         * Shared by every caller; each init call replaces any earlier value.
         */
        private static ElTaskCompoentManagerComponent sEleCourseManager;

        public static synchronized void init(@NotNull ElTaskCompoentManagerComponent component) {
            sEleCourseManager = component;
        }

        public static ElTaskCompoentManagerComponent get() {
            return sEleCourseManager;
        }
    }


}
