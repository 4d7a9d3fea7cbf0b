/*
 * Walks every nested class of R by reflection and checks each field's id against the packaged
 * resources. The type and entry names must match the class and field names, and strings, colors,
 * drawables, integers and layouts must also load. Each layout is inflated and its view ids are
 * compared with a fixed table. A second test checks that each styleable index points at the
 * matching attr.
 */
package com.Lannera.Exercise.am;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every id of R reaches, in the packaged resources, a resource of its own type and name. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /** The view ids that each layout holds, in the order they stand in it. */
    private static final Map<Integer, List<Integer>> LAYOUT_IDS = Map.of(
            R.layout.about_app, List.of(R.id.lytContent, R.id.lytTitleBar, R.id.txtTitleApp, R.id.sclAbout,
                    R.id.lytAbout, R.id.imgLogoApp, R.id.txtAppName, R.id.txtAbout),
            R.layout.recipe_detail, List.of(R.id.sclDetail, R.id.lytDetail, R.id.txtRecipeName, R.id.LinearLayout1,
                    R.id.txtPrepTime, R.id.imgSeparator1, R.id.txtCookTime, R.id.imgSeparator2, R.id.txtServes,
                    R.id.imgSeparator3, R.id.imgPreviewDetail, R.id.txtSummary, R.id.txtIngredients,
                    R.id.txtDirections, R.id.prgLoading, R.id.adView),
            R.layout.recipes_list, List.of(R.id.imgAbout, R.id.listRecipes, R.id.lytSearch, R.id.txtAlert,
                    R.id.imgSearchNav, R.id.lytSearchForm, R.id.edtSearch, R.id.btnSearch),
            R.layout.row, List.of(R.id.imgPreview, R.id.lytItem, R.id.txtReadyIn),
            R.layout.splash_screen, List.of());

    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void everyIdOfRLoadsItsOwnResource() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        for (Class<?> type : R.class.getClasses()) {
            // R.styleable holds int[] arrays, on which getInt would fail, and index fields that
            // are not resource ids, so the second test covers it instead.
            if (type == R.styleable.class) {
                continue;
            }
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "/" + field.getName();
                // For example, R.layout.row must resolve to "layout/row".
                assertEquals(name, resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id));
                switch (type.getSimpleName()) {
                    case "string" -> assertFalse(name, resources.getString(id).isEmpty());
                    case "color" -> assertNotNull(name, resources.getColorStateList(id, null));
                    case "drawable" -> assertNotNull(name, resources.getDrawable(id, null));
                    // The value is unused; the call only has to not throw, which shows an integer
                    // resource exists behind the id.
                    case "integer" -> resources.getInteger(id);
                    // A layout missing from LAYOUT_IDS gives null, which never equals the list
                    // idsIn returns, so a new layout fails until it is added to the table.
                    case "layout" -> assertEquals(name, LAYOUT_IDS.get(id), idsIn(inflater.inflate(id, null)));
                    default -> { }
                }
            }
        }
    }

    @Test
    public void styleablesHoldRsAttrs() throws Exception {
        for (Field field : R.styleable.class.getFields()) {
            if (field.getType() != int.class) {
                continue;
            }
            // Index fields are named styleable_attr; the limit of two splits at the first
            // underscore only, so Foo_bar_baz gives Foo and bar_baz.
            String[] styleableAndAttr = field.getName().split("_", 2);
            int[] attrs = (int[]) R.styleable.class.getField(styleableAndAttr[0]).get(null);
            // The field's value is the attr's position within the styleable's array.
            int attr = attrs[field.getInt(null)];
            assertEquals(field.getName(), R.attr.class.getField(styleableAndAttr[1]).getInt(null), attr);
            assertEquals(field.getName(), "attr/" + styleableAndAttr[1],
                    resources.getResourceTypeName(attr) + "/" + resources.getResourceEntryName(attr));
        }
    }

    /**
     * Collects ids depth first, a view's own id before its children's, and skips views without an
     * id while still visiting their children; LAYOUT_IDS lists ids in this order.
     */
    private static List<Integer> idsIn(View view) {
        List<Integer> ids = new ArrayList<>();
        if (view.getId() != View.NO_ID) {
            ids.add(view.getId());
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                ids.addAll(idsIn(group.getChildAt(i)));
            }
        }
        return ids;
    }
}
