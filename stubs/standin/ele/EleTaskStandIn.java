/*
 * Stand-in for the e-learning study-task gateway and service, written for this project and
 * answering on loopback through StandInServer. Not the real services. Each user ("Authorization:
 * User user_id=...") gets a list of tasks the first time they ask; the gateway pages them by
 * status, the service serves each task's web page and the recommend banner.
 */
package standin.ele;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.Reply;
import standin.StandIn;

import static standin.ele.EleJson.map;
import static standin.ele.EleJson.ok;

public class EleTaskStandIn extends StandIn {

    static final String GATEWAY = "elearning-compulsory-gateway.edu.service.example";
    static final String API = "elearning-compulsory-api.edu.service.example";
    /** Tasks a new user gets per status: 0 to do, 1 completed, 2 unqualified, 3 stopped. */
    public static final int[] TASKS_PER_STATUS = {25, 3, 1, 0};

    private final Map<String, List<Map<String, Object>>> mTasks = new LinkedHashMap<String, List<Map<String, Object>>>();

    @Override
    public String[] hosts() {
        return new String[]{GATEWAY, API};
    }

    @Override
    public synchronized Reply answer(String method, String host, String path, Map<String, String> query,
                                     Map<String, String> headers, byte[] body) throws Exception {
        if (GATEWAY.equals(host) && path.equals("/v1/user_tasks")) {
            String authorization = headers.get("authorization");
            if (authorization == null || !authorization.startsWith("User user_id=") || authorization.length() <= 13) {
                return Reply.error(401, "TASK/UNAUTHORIZED", "Who is asking?");
            }
            int status = Integer.parseInt(query.get("task_status"));
            int pageIndex = Integer.parseInt(query.get("pageindex"));
            int pageSize = Integer.parseInt(query.get("pagesize"));
            List<Map<String, Object>> matching = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> task : tasksOf(authorization.substring(13))) {
                if (task.get("status").equals(status)) {
                    matching.add(task);
                }
            }
            int from = Math.min(matching.size(), pageIndex * pageSize);
            int to = Math.min(matching.size(), from + pageSize);
            return ok(map("items", matching.subList(from, to), "total", matching.size()));
        }
        String[] p = path.substring(1).split("/");
        if (API.equals(host) && p.length == 4 && "tasks".equals(p[1]) && "page".equals(p[3])) {
            for (List<Map<String, Object>> tasks : mTasks.values()) {
                for (Map<String, Object> task : tasks) {
                    if (task.get("id").equals(p[2])) {
                        String html = "<html><body><h1>" + task.get("name") + "</h1><p>" + task.get("intro")
                                + "</p></body></html>";
                        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
            return Reply.error(404, "TASK/NOT_FOUND", "no task " + p[2]);
        }
        if (API.equals(host) && path.equals("/v1/recommends/banner")) {
            List<Object> items = new ArrayList<Object>();
            items.add(map("title", "Study tasks", "image_url", "",
                    "cmp", "cmp://com.nd.sdp.component.ele-compulsory-learning-business/tasklist"));
            return ok(map("items", items));
        }
        return Reply.error(404, "TASK/NOT_FOUND", "no such call: " + method + " " + path);
    }

    private List<Map<String, Object>> tasksOf(String userId) throws Exception {
        List<Map<String, Object>> tasks = mTasks.get(userId);
        if (tasks == null) {
            tasks = new ArrayList<Map<String, Object>>();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
            int n = 0;
            for (int status = 0; status < TASKS_PER_STATUS.length; status++) {
                for (int i = 0; i < TASKS_PER_STATUS[status]; i++) {
                    n++;
                    String id = "task-" + userId + "-" + n;
                    String page = "http://" + API + "/v1/tasks/" + id + "/page";
                    tasks.add(map("id", id, "name", "Task " + n, "intro", "Finish lesson " + n + " of the course",
                            "task_require", "Study " + (10 + n) + " minutes",
                            "end_time", format.format(new Date(System.currentTimeMillis() + n * 86400000L)),
                            "period", 1 + n % 4, "status", status,
                            "cmp", "cmp://com.nd.sdp.component.ele-compulsory-learning-business/webview?url="
                                    + URLEncoder.encode(page, "UTF-8")));
                }
            }
            mTasks.put(userId, tasks);
        }
        return tasks;
    }
}
