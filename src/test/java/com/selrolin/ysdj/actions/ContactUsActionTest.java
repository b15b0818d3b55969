package com.selrolin.ysdj.actions;

import android.content.ContextWrapper;

import com.selrolin.ysdj.TestBackend;
import com.selrolin.ysdj.model.ContactUsDto;
import com.selrolin.ysdj.ui.impl.ContactUsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ContactUsActionTest {

    static class RecordingView extends ContextWrapper implements ContactUsView {
        ContactUsDto info;

        RecordingView() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override public void onContactUsInfo(ContactUsDto dto) { info = dto; }
        @Override public void onError(String msg, int errorType) { }
    }

    @Test
    public void handsTheViewTheContactDetails() throws Exception {
        TestBackend.get();
        RecordingView view = new RecordingView();
        ContactUsAction action = new ContactUsAction(view);
        action.subscribeEvents();

        action.fetchContactUsInfo();
        TestBackend.waitFor(() -> view.info != null);

        assertEquals("400-000-1234", view.info.getData().getPhone());
        assertEquals("kefu@shop.example", view.info.getData().getEmail());
    }
}
