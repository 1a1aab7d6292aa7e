/*
 * Dagger singleton component built from ElTaskComponentDataModule; its instance can be passed to
 * Instance.init.
 */
package nd.sdp.elearning.studytasks.request.depend;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = ElTaskComponentDataModule.class)
public interface ProElTaskComponentComponent extends ElTaskCompoentManagerComponent { }
