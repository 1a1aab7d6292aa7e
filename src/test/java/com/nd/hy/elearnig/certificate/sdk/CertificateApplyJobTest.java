/*
 * Drives the certificate apply page as a logged-in user whose account includes a real name. Rows
 * are filled through typeIn, and the header's right button submits. Each accepted application is
 * recorded by the certificate service as a map, read back through applications(). An electronic
 * certificate needs only a valid ID number; a printed one also needs a photo and then a postal
 * address on a second page.
 */
package com.nd.hy.elearnig.certificate.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import com.nd.hy.android.EleTestSupport;
import com.nd.sdp.uc.UcTestSupport;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.HostDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import standin.ele.EleCertificateStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Applying for a certificate from its page: the signed-in user's real name is shown; an ID number
 * with a wrong check character is refused by the service; a printed certificate needs a photo,
 * which is sent with the postal address from the second page.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificateApplyJobTest {

    /**
     * Each form row has its own et_value edit field, so the row id is looked up first and the
     * field is found inside it.
     */
    private static void typeIn(HostDriver host, String row, String text) {
        ((TextView) host.find(row).findViewById(R.id.et_value)).setText(text);
    }

    @Test
    public void badIdNumberIsRefusedAndThePhotoGoesWithAPrintedCertificate() throws Exception {
        // The account string's fifth field is the real name that the page shows.
        EleCertificateStandIn service = new EleCertificateStandIn(UcTestSupport.start("alice:secret1:Alice:7:Li Lei"));
        HostDriver host = EleTestSupport.startAndLogin(service);
        // Storage permissions are granted and external storage is mounted so the photo picker and
        // the file read can go ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        host.goPage("cmp://com.nd.sdp.component.ele-certificate/apply?certificate_id=" + EleCertificateStandIn.ELECTRONIC_ID);
        // The name row is filled from the signed-in account, not typed in.
        assertEquals("Li Lei", UcTestSupport.text(host, "tv_value"));
        // This number differs from the accepted one only in its last, check character.
        typeIn(host, "ll_person_id", "110105194912310021");
        host.click("tv_header_right");
        assertEquals("The ID number is not valid", ShadowToast.getTextOfLatestToast());
        // Nothing was recorded, so the refusal happened before any application was stored.
        assertTrue(service.applications().isEmpty());
        typeIn(host, "ll_person_id", "11010519491231002X");
        host.click("tv_header_right");
        assertEquals("Your application was submitted", ShadowToast.getTextOfLatestToast());
        // The application is stored with the signed-in user's id.
        assertEquals(UCManager.getInstance().getCurrentUserId(), service.applications().get(0).get("user_id"));

        host.goPage("cmp://com.nd.sdp.component.ele-certificate/apply?certificate_id=" + EleCertificateStandIn.PRINTED_ID);
        typeIn(host, "ll_person_id", "11010519491231002X");
        host.click("tv_header_right");
        // A printed certificate is not submitted without a photo.
        assertEquals("Please add a photo", ShadowToast.getTextOfLatestToast());
        // A five-byte file, so the photo_size of 5 below shows that the whole file was sent.
        File photo = File.createTempFile("photo", ".jpg");
        FileOutputStream out = new FileOutputStream(photo);
        out.write(new byte[]{1, 2, 3, 4, 5});
        out.close();
        Activity page = host.current();
        // The add button starts a picker for a result; the test answers that request with the
        // file's URI as a successful result.
        host.click("iv_add_src");
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // With the photo in place, this submit moves on to the address page instead of sending.
        host.click("tv_header_right");
        typeIn(host, "ll_addressee", "Li Lei");
        typeIn(host, "ll_address", "1 Main Street");
        typeIn(host, "ll_phone", "555");
        // This submit sends the application with the address.
        host.click("tv_header_right");
        assertEquals("Your application was submitted", ShadowToast.getTextOfLatestToast());
        // Index 1 is the second application, made after the electronic one.
        Map<String, Object> printed = service.applications().get(1);
        assertEquals(EleCertificateStandIn.PRINTED_ID, printed.get("certificate_id"));
        assertEquals(5, printed.get("photo_size"));
        assertEquals("1 Main Street", printed.get("address"));
    }
}
