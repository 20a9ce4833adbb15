/*
 * Builds BannerViewPage views from Alert JSON inside a plain screen and taps their image. An alert
 * with a url starts a view of that url even though it also carries a type. One with only a message
 * and the Visitor Pass type hides its title and opens the visitor list.
 */
package com.renrira.ssms.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.renrira.ssms.R;
import com.renrira.ssms.base.SimpleScreenActivity;
import com.renrira.ssms.model.Alert;
import com.renrira.ssms.testing.AppTest;
import com.renrira.ssms.visitor_pass.VisitorListActivity;

import org.junit.Test;

/** A banner page: a tap follows the alert's link, else opens the granted menu of its type. */
public class BannerViewPageTest extends AppTest {

    private View page(Activity activity, String json) {
        // getView gets a fresh FrameLayout as parent, so each page is inflated on its own and not
        // added to the screen's layout.
        return new BannerViewPage(activity, Util.convert(json, Alert.class)).getView(new FrameLayout(activity));
    }

    @Test
    public void tapFollowsTheLinkFirstThenTheMenuOfTheType() {
        signInStaff();
        Activity activity = launch(SimpleScreenActivity.class);
        View linked = page(activity, "{\"title\": \"Sports day\", \"url\": \"https://school.test/sports\", \"type\": \"Visitor Pass\"}");
        linked.findViewById(R.id.img_pager_item).performClick();
        assertEquals("https://school.test/sports", nextStarted().getDataString());

        View typed = page(activity, "{\"message\": \"Visitors today\", \"type\": \"Visitor Pass\"}");
        // With no title in the JSON, the title view is GONE.
        assertEquals(View.GONE, typed.findViewById(R.id.title).getVisibility());
        typed.findViewById(R.id.img_pager_item).performClick();
        Intent menu = nextStarted();
        assertEquals(VisitorListActivity.class.getName(), menu.getComponent().getClassName());
    }
}
