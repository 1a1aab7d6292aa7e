/*
 * Stand-in for the e-learning certificate service (certificate details, photo upload,
 * applications), written for this project and answering on loopback through StandInServer. Not
 * the real service. Two certificates: an electronic one without photo and a printed one that needs
 * a photo and a postal address. Calls must be signed by a UC user (UcStandIn); an application is
 * refused when the ID number's check character is wrong, a needed photo or address is missing.
 */
package standin.ele;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import standin.Reply;
import standin.StandIn;
import standin.UcStandIn;

import static standin.ele.EleJson.map;
import static standin.ele.EleJson.ok;

public class EleCertificateStandIn extends StandIn {

    static final String HOST = "elearning-certificate-api.edu.service.example";
    public static final String ELECTRONIC_ID = "ctf-electronic";
    public static final String PRINTED_ID = "ctf-printed";

    private final Map<String, Map<String, Object>> mCertificates = new LinkedHashMap<String, Map<String, Object>>();
    private final Map<String, Integer> mPhotos = new LinkedHashMap<String, Integer>();
    private final List<Map<String, Object>> mApplications = new ArrayList<Map<String, Object>>();
    private final UcStandIn mUc;

    public EleCertificateStandIn(UcStandIn uc) {
        mUc = uc;
        mCertificates.put(ELECTRONIC_ID, map("id", ELECTRONIC_ID, "name", "Arithmetic certificate",
                "need_upload_photo", 0, "is_entity", 0));
        mCertificates.put(PRINTED_ID, map("id", PRINTED_ID, "name", "Arithmetic diploma",
                "need_upload_photo", 1, "is_entity", 1));
    }

    @Override
    public String[] hosts() {
        return new String[]{HOST};
    }

    /**
     * @return the applications received so far (user, certificate id, person id, photo size, address)
     */
    public synchronized List<Map<String, Object>> applications() {
        return new ArrayList<Map<String, Object>>(mApplications);
    }

    @Override
    public synchronized Reply answer(String method, String host, String path, Map<String, String> query,
                                     Map<String, String> headers, byte[] body) throws Exception {
        long uid = mUc.userOf(method, host, path, headers);
        if (uid == 0) {
            return Reply.error(401, "CTF/UNAUTHORIZED", "Please log in");
        }
        String[] p = path.substring(1).split("/");
        if ("POST".equals(method) && path.equals("/v1/photos")) {
            if (body.length == 0) {
                return Reply.error(400, "CTF/EMPTY_PHOTO", "The photo is empty");
            }
            String id = UUID.randomUUID().toString();
            mPhotos.put(id, body.length);
            return ok(map("id", id));
        }
        Map<String, Object> certificate = p.length >= 3 && "certificates".equals(p[1]) ? mCertificates.get(p[2]) : null;
        if (certificate == null) {
            return Reply.error(404, "CTF/NOT_FOUND", "no such call: " + method + " " + path);
        }
        if (p.length == 3) {
            return ok(certificate);
        }
        if ("POST".equals(method) && p.length == 4 && "applications".equals(p[3])) {
            Map<String, Object> in = EleJson.read(body);
            String personId = String.valueOf(in.get("person_id"));
            if (!isValidPersonId(personId)) {
                return Reply.error(400, "CTF/INVALID_PERSON_ID", "The ID number is not valid");
            }
            Integer photoSize = mPhotos.get(String.valueOf(in.get("photo_id")));
            if (Integer.valueOf(1).equals(certificate.get("need_upload_photo")) && photoSize == null) {
                return Reply.error(400, "CTF/PHOTO_REQUIRED", "A photo is required");
            }
            if (Integer.valueOf(1).equals(certificate.get("is_entity"))
                    && (isBlank(in.get("addressee")) || isBlank(in.get("address")) || isBlank(in.get("phone_num")))) {
                return Reply.error(400, "CTF/ADDRESS_REQUIRED", "The postal address is required");
            }
            Map<String, Object> application = map("id", UUID.randomUUID().toString(), "status", "pending",
                    "user_id", uid, "certificate_id", p[2], "person_id", personId, "photo_size", photoSize, "address", in.get("address"));
            mApplications.add(application);
            return ok(map("id", application.get("id"), "status", "pending"));
        }
        return Reply.error(404, "CTF/NOT_FOUND", "no such call: " + method + " " + path);
    }

    private static boolean isBlank(Object value) {
        return value == null || String.valueOf(value).trim().isEmpty();
    }

    /**
     * An 18-character ID number: 17 digits and a check character (ISO 7064 MOD 11-2, 10 written as X).
     */
    static boolean isValidPersonId(String id) {
        if (id == null || !id.matches("\\d{17}[0-9xX]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
