/*
 * Fills CourseServiceManager's four injected API fields from providers. injectMembers first runs
 * the supertype injector, then assigns each field from its provider's get(), in declaration order.
 * create is a static shortcut for the constructor.
 */
package com.nd.hy.android.lesson.data.store;

import com.nd.hy.android.lesson.data.client.ClientApi;
import com.nd.hy.android.lesson.data.client.ExamApi;
import com.nd.hy.android.lesson.data.client.ProgressApi;
import com.nd.hy.android.lesson.data.client.ServiceApi;
import com.nd.sdp.imapp.fix.Hack;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseServiceManager_MembersInjector implements MembersInjector<CourseServiceManager> {
  /**
   * Runs before the field assignments, so any injection the enum's supertype needs happens first.
   */
  private final MembersInjector<Enum<CourseServiceManager>> supertypeInjector;
  private final Provider<ClientApi> mClientApiProvider;
  private final Provider<ServiceApi> mServiceApiProvider;
  private final Provider<ExamApi> mExamApiProvider;
  private final Provider<ProgressApi> mProgressApiProvider;

  public CourseServiceManager_MembersInjector(
      MembersInjector<Enum<CourseServiceManager>> supertypeInjector,
      Provider<ClientApi> mClientApiProvider,
      Provider<ServiceApi> mServiceApiProvider,
      Provider<ExamApi> mExamApiProvider,
      Provider<ProgressApi> mProgressApiProvider) {  
    // These checks run only when assertions are enabled. Otherwise a null provider is stored here
    // and only fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mClientApiProvider != null;
    this.mClientApiProvider = mClientApiProvider;
    assert mServiceApiProvider != null;
    this.mServiceApiProvider = mServiceApiProvider;
    assert mExamApiProvider != null;
    this.mExamApiProvider = mExamApiProvider;
    assert mProgressApiProvider != null;
    this.mProgressApiProvider = mProgressApiProvider;
    if (Boolean.FALSE) {
      System.out.println(Hack.class);
    }
  }

  @Override
  public void injectMembers(CourseServiceManager instance) {
    // A null instance is rejected before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called afresh on every injection. Whether repeated calls return the same client
    // depends on how each provider is scoped.
    instance.mClientApi = mClientApiProvider.get();
    instance.mServiceApi = mServiceApiProvider.get();
    instance.mExamApi = mExamApiProvider.get();
    instance.mProgressApi = mProgressApiProvider.get();
  }

  public static MembersInjector<CourseServiceManager> create(
      MembersInjector<Enum<CourseServiceManager>> supertypeInjector,
      Provider<ClientApi> mClientApiProvider,
      Provider<ServiceApi> mServiceApiProvider,
      Provider<ExamApi> mExamApiProvider,
      Provider<ProgressApi> mProgressApiProvider) {  
      return new CourseServiceManager_MembersInjector(supertypeInjector, mClientApiProvider, mServiceApiProvider, mExamApiProvider, mProgressApiProvider);
  }
}
