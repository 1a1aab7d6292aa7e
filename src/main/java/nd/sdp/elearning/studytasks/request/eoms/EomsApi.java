package nd.sdp.elearning.studytasks.request.eoms;

/**
 * 运营管理服务（本组件中没有用到的调用）。
 */
public interface EomsApi {
}
