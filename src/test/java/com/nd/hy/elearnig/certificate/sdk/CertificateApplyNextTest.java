package com.nd.hy.elearnig.certificate.sdk;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.hy.elearnig.certificate.sdk.module.CertificateDetailVo;
import com.nd.hy.elearnig.certificate.sdk.request.CertificateService;
import com.nd.hy.elearnig.certificate.sdk.view.certificate.apply.CertificateApplyNextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import standin.StandIn;
import standin.StandInServer;
import standin.StandIns;
import standin.ele.EleCertificateStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The second page of applying for a printed certificate: the address is sent with the ID number
 * and the photo; the service refuses an ID number whose check character is wrong.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificateApplyNextTest {

    private CertificateApplyNextActivity open(String personId, String photoUrl) throws Exception {
        CertificateDetailVo printed = new ObjectMapper().readValue("{\"id\":\"" + EleCertificateStandIn.PRINTED_ID
                + "\",\"need_upload_photo\":1,\"is_entity\":1}", CertificateDetailVo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CertificateApplyNextActivity.class);
        intent.putExtra("certificate_detail_vo", printed);
        intent.putExtra("person_id", personId);
        intent.putExtra("photo_url", photoUrl);
        CertificateApplyNextActivity activity = Robolectric.buildActivity(CertificateApplyNextActivity.class, intent).setup().get();
        for (int id : new int[]{R.id.ll_addressee, R.id.ll_address, R.id.ll_phone}) {
            ((EditText) activity.findViewById(id).findViewById(R.id.et_value)).setText("Li Lei, 1 Main Street, 555");
        }
        activity.findViewById(R.id.tv_header_right).performClick();
        return activity;
    }

    private static void waitFor(CertificateApplyNextActivity activity, int toasts) throws InterruptedException {
        for (int i = 0; i < 250 && ShadowToast.shownToastCount() < toasts; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void applicationIsSentWithPhotoAndRefusedWithABadIdNumber() throws Exception {
        EleCertificateStandIn service = null;
        List<StandIn> standIns = StandIns.all();
        for (StandIn standIn : standIns) {
            if (standIn instanceof EleCertificateStandIn) {
                service = (EleCertificateStandIn) standIn;
            }
        }
        StandInServer.start(standIns);
        CertificateService.init("http://elearning-certificate-api.edu.service.example");
        File photo = File.createTempFile("photo", ".jpg");
        FileOutputStream out = new FileOutputStream(photo);
        out.write(new byte[]{1, 2, 3, 4, 5});
        out.close();

        CertificateApplyNextActivity refused = open("110105194912310021", Uri.fromFile(photo).toString());
        waitFor(refused, 1);
        assertEquals("The ID number is not valid", ShadowToast.getTextOfLatestToast());
        assertTrue(service.applications().isEmpty());
        Thread.sleep(600); // a second tap within half a second is taken for a double tap

        CertificateApplyNextActivity accepted = open("11010519491231002X", Uri.fromFile(photo).toString());
        waitFor(accepted, 2);
        assertEquals("Your application was submitted", ShadowToast.getTextOfLatestToast());
        Map<String, Object> application = service.applications().get(0);
        assertEquals("11010519491231002X", application.get("person_id"));
        assertEquals(5, application.get("photo_size"));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(accepted.isFinishing());
    }
}
