/*
 * Component entry point. onInit prepares the DBFlow database, builds the Dagger component with the
 * two server hosts and gives EomsService the component id. getPage maps page names to activities.
 * Hosts come from the component's configuration under the compulsory channel and fall back to
 * fixed defaults when unset.
 */
package nd.sdp.elearning.studytasks;

import android.content.Context;
import android.text.TextUtils;

import com.nd.hy.android.frame.utils.EleConfigPropertyUtils;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import nd.sdp.elearning.studytasks.request.depend.DaggerProElTaskComponentComponent;
import nd.sdp.elearning.studytasks.request.depend.ElTaskCompoentManagerComponent;
import nd.sdp.elearning.studytasks.request.depend.ElTaskComponentDataModule;
import nd.sdp.elearning.studytasks.request.eoms.EomsService;
import nd.sdp.elearning.studytasks.view.task.TaskListActivity;
import nd.sdp.elearning.studytasks.view.test.ElTaskComponentTestActivity;
import nd.sdp.elearning.studytasks.view.web.TaskWebviewActivity;

/**
 * 学习任务组件（ele-compulsory-learning-business）：页面 tasklist（任务列表）、
 * webview?url=（任务的网页）、test（调试）。
 */
public class ElStudyTasksComponent extends ComponentBase {

    /**
     * Channel under which the api_host and gateway_host settings are looked up.
     */
    private static final String CHANNEL = "compulsory";
    private static final String DEFAULT_API_HOST = "http://elearning-compulsory-api.edu.service.example";
    private static final String DEFAULT_GATEWAY_HOST = "http://elearning-compulsory-gateway.edu.service.example";

    @Override
    public void onInit() {
        // DBFlow has to be initialised before any store reads or writes the task tables.
        FlowManager.init(new FlowConfig.Builder(getContext()).build());
        // The component holding both clients is built once here; the data module takes the api
        // host first and the gateway host second.
        ElTaskCompoentManagerComponent.Instance.init(DaggerProElTaskComponentComponent.builder()
                .elTaskComponentDataModule(new ElTaskComponentDataModule(host("api_host", DEFAULT_API_HOST),
                        host("gateway_host", DEFAULT_GATEWAY_HOST)))
                .build());
        EomsService.setComponentId(getId());
    }

    private String host(String key, String defaultHost) {
        String host = EleConfigPropertyUtils.getServerHost(getId(), CHANNEL, key);
        // A null or empty setting falls back to the default, so a blank entry never yields an
        // empty base host.
        return TextUtils.isEmpty(host) ? defaultHost : host;
    }

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        String pageName = pageUri.getPageName();
        if ("tasklist".equals(pageName)) {
            return new PageWrapper(TaskListActivity.class.getName(), pageUri);
        } else if ("webview".equals(pageName)) {
            return new PageWrapper(TaskWebviewActivity.class.getName(), pageUri);
        } else if ("test".equals(pageName)) {
            return new PageWrapper(ElTaskComponentTestActivity.class.getName(), pageUri);
        }
        // Any other page name, null included, returns null.
        return null;
    }
}
