package com.melromex.phonemanager.parent.ui.activity.studytest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.activity.dymaster.DyMasterHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 40: the English trial page leads to the level test (AI photo questions) and to the teaching videos. */
@RunWith(RobolectricTestRunner.class)
public class StudyTestActivityTest {
    @Test
    public void leadsToTheTestAndToTheVideos() {
        StudyTestActivity trial = Robolectric.buildActivity(StudyTestActivity.class).setup().get();
        trial.findViewById(R.id.ivStudyTest).performClick();
        assertEquals(AITestActivity.class.getName(), shadowOf(trial).getNextStartedActivity().getComponent().getClassName());
        trial.findViewById(R.id.ivVideoStudy).performClick();
        assertEquals(DyMasterHomeActivity.class.getName(), shadowOf(trial).getNextStartedActivity().getComponent().getClassName());
    }
}
