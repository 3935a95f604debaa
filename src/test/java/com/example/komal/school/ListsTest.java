/*
 * Checks the student list screens against the test server. It covers each screen's request path,
 * adapter and row count, and how homework and schedule rows show and open attachments by file
 * extension. It also covers the PDF hand-off to a device viewer, the path from a gallery category
 * to its photos, and the toast shown on a server error. rows() signs in the student, starts a
 * screen and lays its list out tall enough that each row has a view, so findViewByPosition can
 * reach every row.
 */
package com.example.komal.school;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.komal.school.activity.CircularActivity;
import com.example.komal.school.activity.EventList;
import com.example.komal.school.activity.Gallery;
import com.example.komal.school.activity.GalleryImages;
import com.example.komal.school.activity.Notices;
import com.example.komal.school.activity.PdfView;
import com.example.komal.school.activity.Schedule;
import com.example.komal.school.activity.TimeTable;
import com.example.komal.school.activity.ZoomedImage;
import com.example.komal.school.activity.ZoomedImageNew;
import com.example.komal.school.adapters.CircularAdapter;
import com.example.komal.school.adapters.EventsImagesAdapter;
import com.example.komal.school.adapters.HomeWorkAdapter;
import com.example.komal.school.adapters.ScheduleAdapter;
import com.example.komal.school.models.EventModel;
import com.example.komal.school.models.HomeWorkModel;
import com.example.komal.school.push.Utils;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ListsTest extends ServerTest {
    /**
     * Four rows, one for each attachment case: a lower-case .pdf, an upper-case .JPG, an
     * upper-case .PDF and an empty imageurl.
     */
    private static final String ROWS = "[{\"msg\":\"Maths\",\"desc\":\"Page 4\",\"imageurl\":\"hw/sum.pdf\"},"
            + "{\"msg\":\"Art\",\"desc\":\"Draw\",\"imageurl\":\"hw/IMG_1.JPG\"},"
            + "{\"msg\":\"Plan\",\"desc\":\"Week\",\"imageurl\":\"hw/Plan.PDF\"},"
            + "{\"msg\":\"Read\",\"desc\":\"Chapter 2\",\"imageurl\":\"\"}]";

    private RecyclerView rows(Class<? extends Activity> screen, Intent intent) throws Exception {
        signInStudent();
        RecyclerView list = loaded(screen, intent);
        // Laying the list out at 1080 wide and 100000 high leaves room for all four rows, so the
        // tests can look up any row by position.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 100000);
        return list;
    }

    /**
     * Screens that need no extras are started with a null intent.
     */
    private RecyclerView rows(Class<? extends Activity> screen) throws Exception {
        return rows(screen, null);
    }

    @Test
    public void eachListShowsTheStudentsRowsOfItsType() throws Exception {
        // The dispatcher matches on the path alone and ignores the query, so this one answer
        // serves every type the four screens ask for.
        answers.put("/api/homework", ROWS);
        // Each entry is the screen, the adapter it should use and the type value it should send;
        // Schedule and TimeTable share ScheduleAdapter.
        Object[][] screens = {{Notices.class, HomeWorkAdapter.class, "Homework"}, {CircularActivity.class, CircularAdapter.class, "Circular"},
                {Schedule.class, ScheduleAdapter.class, "Schedule"}, {TimeTable.class, ScheduleAdapter.class, "TimeTable"}};
        for (Object[] screen : screens) {
            RecyclerView list = rows((Class<? extends Activity>) screen[0]);
            assertEquals(screen[1], list.getAdapter().getClass());
            assertEquals(4, list.getAdapter().getItemCount());
            // comp, cls and sec come from the stored student (C1, 5 and B in STUDENT);
            // takeApiRequest skips the photo fetches, so each pass reads its own screen's request.
            assertEquals("/api/homework?type=" + screen[2] + "&comp=C1&cls=5&sec=B", takeApiRequest().getPath());
        }
        answers.put("/api/events", "[{\"nid\":\"3\"}]");
        RecyclerView events = rows(EventList.class);
        assertEquals(EventsImagesAdapter.class, events.getAdapter().getClass());
        assertEquals(1, events.getAdapter().getItemCount());
        // The events request carries only the company.
        assertEquals("/api/events?comp=C1", takeApiRequest().getPath());
    }

    @Test
    public void attachmentsShowByExtensionAndOpen() throws Exception {
        answers.put("/api/homework", ROWS);
        for (Class<? extends Activity> screen : new Class[]{Notices.class, Schedule.class}) {
            RecyclerView list = rows(screen);
            // For each row, the expected visibility of the PDF tile and then the image. Rows 0 and
            // 2 show the PDF tile whatever the extension's case, row 1's .JPG shows the image, and
            // row 3's empty imageurl shows neither.
            int[][] shown = {{View.VISIBLE, View.GONE}, {View.GONE, View.VISIBLE}, {View.VISIBLE, View.GONE}, {View.GONE, View.GONE}};
            for (int i = 0; i < shown.length; i++) {
                View row = list.getLayoutManager().findViewByPosition(i);
                assertEquals(screen + " row " + i, shown[i][0], row.findViewById(R.id.ifpdf).getVisibility());
                assertEquals(screen + " row " + i, shown[i][1], row.findViewById(R.id.jpgimg).getVisibility());
            }
            Activity activity = (Activity) list.getContext();
            // Row 2's PDF tile starts PdfView with the row's imageurl as stored, still relative to
            // the server.
            list.getLayoutManager().findViewByPosition(2).findViewById(R.id.ifpdf).performClick();
            Intent pdf = shadowOf(activity).getNextStartedActivity();
            assertEquals(PdfView.class.getName(), pdf.getComponent().getClassName());
            assertEquals("hw/Plan.PDF", pdf.getStringExtra("gallery"));
            // Row 1's image opens ZoomedImage and passes the row's msg as the name extra.
            list.getLayoutManager().findViewByPosition(1).findViewById(R.id.jpgimg).performClick();
            Intent image = shadowOf(activity).getNextStartedActivity();
            assertEquals(ZoomedImage.class.getName(), image.getComponent().getClassName());
            assertEquals("Art", image.getStringExtra("name"));
        }
    }

    @Test
    public void aRowViewThatShowedAPdfHidesItsTileForARowWithout() {
        // Binds row 0 (a PDF) and then row 3 (no attachment) to the same holder, as happens when a
        // row view is reused, and checks that the PDF tile is hidden again.
        List<HomeWorkModel> rows = Arrays.asList(new Gson().fromJson(ROWS, HomeWorkModel[].class));
        FrameLayout parent = new FrameLayout(context);
        for (RecyclerView.Adapter adapter : new RecyclerView.Adapter[]{new HomeWorkAdapter(rows, context), new ScheduleAdapter(rows, context)}) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, 0);
            adapter.onBindViewHolder(holder, 3);
            assertEquals(adapter.getClass().getName(), View.GONE, holder.itemView.findViewById(R.id.ifpdf).getVisibility());
        }
    }

    @Test
    public void pdfGoesToTheDeviceViewer() {
        Intent intent = new Intent().putExtra("gallery", "hw/Plan.PDF").putExtra("name", "Plan");
        PdfView pdf = Robolectric.buildActivity(PdfView.class, intent).setup().get();
        Intent view = shadowOf(pdf).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Utils.hw + "hw/Plan.PDF", view.getDataString());
        assertEquals("application/pdf", view.getType());
    }

    @Test
    public void galleryCategoryOpensItsPhotos() throws Exception {
        answers.put("/api/gallery", "[{\"category_id\":\"12\",\"category_name\":\"Annual Day\"}]");
        answers.put("/api/galleryimages", "[{\"photoid\":\"40\"},{\"photoid\":\"41\"}]");
        RecyclerView categories = rows(Gallery.class);
        assertEquals("/api/gallery?comp=C1", takeApiRequest().getPath());
        // Tapping the category passes its whole EventModel as the gallery extra.
        categories.getLayoutManager().findViewByPosition(0).performClick();
        Intent intent = shadowOf((Activity) categories.getContext()).getNextStartedActivity();
        assertEquals("Annual Day", ((EventModel) intent.getSerializableExtra("gallery")).getCategory_name());

        // Reusing that intent starts GalleryImages, so its request carries catid 12 taken from the
        // passed model.
        RecyclerView photos = rows(GalleryImages.class, intent);
        assertEquals(2, photos.getAdapter().getItemCount());
        assertEquals("/api/galleryimages?comp=C1&catid=12", takeApiRequest().getPath());
        // Tapping the second photo opens ZoomedImageNew at galleryurl plus photoid 41 and .jpg.
        photos.getLayoutManager().findViewByPosition(1).performClick();
        Intent zoom = shadowOf((Activity) photos.getContext()).getNextStartedActivity();
        assertEquals(ZoomedImageNew.class.getName(), zoom.getComponent().getClassName());
        assertEquals(Utils.galleryurl + "41.jpg", zoom.getStringExtra("gallery"));
    }

    @Test
    public void serverErrorShowsTheErrorToast() throws Exception {
        // No answer is put for /api/homework, so the dispatcher returns 404 and Notices shows this
        // toast; the text, trailing spaces included, must match exactly.
        signInStudent();
        Robolectric.buildActivity(Notices.class).setup();
        waitFor(toast("Something went wrong !!!  Please Try Again Later  "));
    }
}
