/*
 * End-to-end Robolectric test of app start against the test backend. The login screen's button
 * opens the main screen, and the round shown there must offer every character of the pictured
 * guess among its twelve choices. The backend is started before each test, and both activities are
 * run to destroy at the end.
 */
package com.pelteto.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import app.support.GuessGenerator;

import com.pelteto.ad.activity.LoginActivity;
import com.pelteto.ad.activity.MainActivity;
import com.pelteto.ad.bean.GuessInfo;
import com.pelteto.ad.databinding.ActivityMainBinding;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        // Starting the backend before any activity is built points the app at the test server
        // through the api.base.url property.
        Backend.start();
    }

    @Test
    public void launcherLetsAGuestIntoARound() {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.get().findViewById(R.id.j).performClick();
        Intent next = shadowOf(login.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        // The content view's first child is the inflated main layout. It is bound again to reach
        // the picture and the twelve choice views.
        ActivityMainBinding binding = ActivityMainBinding.bind(((ViewGroup) main.get().findViewById(android.R.id.content)).getChildAt(0));
        int picture = shadowOf(binding.ivShow.getDrawable()).getCreatedFromResId();
        GuessInfo round = null;
        // The round is found by matching the picture's resource id against the table. If nothing
        // matches, round stays null and the length check below fails.
        for (GuessInfo info : GuessGenerator.guessInfoById.values()) {
            if (info.getResId() == picture) {
                round = info;
            }
        }
        List<String> choices = new ArrayList<>();
        for (TextView choice : new TextView[]{binding.tvChoose1, binding.tvChoose2, binding.tvChoose3, binding.tvChoose4,
                binding.tvChoose5, binding.tvChoose6, binding.tvChoose7, binding.tvChoose8, binding.tvChoose9,
                binding.tvChoose10, binding.tvChoose11, binding.tvChoose12}) {
            choices.add(choice.getText().toString());
        }
        assertEquals(4, round.getName().length());
        for (char c : round.getName().toCharArray()) {
            // Each character of the name must be removable from the choices, so every character is
            // offered, repeats included.
            assertTrue(choices.remove(String.valueOf(c)));
        }
        Backend.close(main);
        Backend.close(login);
    }
}
