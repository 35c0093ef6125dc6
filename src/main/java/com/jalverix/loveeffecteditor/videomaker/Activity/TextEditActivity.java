/*
 * Builds a text sticker: the user types into editText and styles textLayout with fonts, colours,
 * opacity and a shadow toggle. onCreate wires every tab, option and list to its own listener
 * class, and these change this activity's views and fields. The tabs share one marking scheme:
 * clearSelection unmarks them all and closes every panel, and selectTab marks one and opens its
 * panel. clearSelection has to run first for only one tab to stay marked. textBitmap is static, so
 * it can be read after this screen closes.
 */
package com.jalverix.loveeffecteditor.videomaker.Activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalverix.loveeffecteditor.videomaker.R;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.editor.TextAlphaSeekListener;
import app.editor.TextBackgroundColorListener;
import app.editor.TextColorListener;
import app.editor.TextEditBackClickListener;
import app.editor.TextEditDoneClickListener;
import app.editor.TextEditFontItemListener;
import app.editor.TextEditSaveClickListener;
import app.editor.TextEditSelectClickListener;
import app.editor.TextEditStyleClickListener;
import app.editor.TextEditTabClickListener;
import app.editor.TextShadowToggleClickListener;
import utils.ItemClickAdapter;

/**
 * Text sticker maker: font, colour, background, opacity and shadow; the result goes back to the
 * calling editor's stickerView.
 */
public class TextEditActivity extends AppCompatActivity {

    // Colour ints.
    public static int[] backgroundColors = {Color.TRANSPARENT, Color.WHITE, Color.BLACK, Color.YELLOW, Color.CYAN};
    /**
     * Positions in the colour strips match these arrays, since the strips are built from them in
     * order.
     */
    public static int[] textColors = {Color.BLACK, Color.RED, Color.BLUE, Color.GREEN, Color.WHITE, Color.MAGENTA};
    public static Bitmap textBitmap;

    public EditText editText;
    // Rendered into the sticker bitmap.
    public View textLayout;
    // Asset font paths.
    public String[] fontPaths = {"fonts/DejaVuSans.ttf", "fonts/DejaVuSerif.ttf", "fonts/DejaVuSansMono.ttf"};

    public View fontTab;
    public View styleTab;
    public View colorTab;
    public View colorLayout;
    public View optionLayout;
    public View saveButton;
    public View shadowButton;
    public boolean shadowEnabled;
    // The font tab's panel.
    public View fontList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_edit);
        editText = findViewById(R.id.dEditText);
        textLayout = findViewById(R.id.dTextLayout);
        fontTab = findViewById(R.id.dFontTab);
        styleTab = findViewById(R.id.dStyleTab);
        colorTab = findViewById(R.id.dColorTab);
        colorLayout = findViewById(R.id.dColorLayout);
        optionLayout = findViewById(R.id.dOptionLayout);
        saveButton = findViewById(R.id.dSave);
        shadowButton = findViewById(R.id.dShadow);
        fontList = findViewById(R.id.dFontList);

        fontTab.setOnClickListener(new TextEditSelectClickListener(this));
        styleTab.setOnClickListener(new TextEditStyleClickListener(this));
        colorTab.setOnClickListener(new TextEditTabClickListener(this));
        saveButton.setOnClickListener(new TextEditSaveClickListener(this));
        shadowButton.setOnClickListener(new TextShadowToggleClickListener(this));
        findViewById(R.id.dBack).setOnClickListener(new TextEditBackClickListener(this));
        findViewById(R.id.dDone).setOnClickListener(new TextEditDoneClickListener(this));
        ((SeekBar) findViewById(R.id.dOpacity)).setOnSeekBarChangeListener(new TextAlphaSeekListener(this));
        // Three strips: the font asset paths, then the two colour arrays boxed into lists.
        showList(R.id.dFontList, Arrays.asList(fontPaths), new TextEditFontItemListener(this));
        showList(R.id.dTextColors, boxed(textColors), new TextColorListener(this));
        showList(R.id.dBackgroundColors, boxed(backgroundColors), new TextBackgroundColorListener(this));
        // Opens on the font panel.
        selectTab(fontTab);
    }

    /**
     * ItemClickAdapter takes a List, so the int colours are boxed to Integer in their original
     * order.
     */
    static List<Integer> boxed(int[] colors) {
        return Arrays.stream(colors).boxed().collect(Collectors.toList());
    }

    // A horizontal list of choices.
    void showList(int id, List<?> items, ItemClickAdapter.OnItemClickListener listener) {
        // id must name a RecyclerView in this layout.
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new ItemClickAdapter(this, items, listener));
    }

    // Unmarks the tabs and options and closes their panels.
    public static void clearSelection(TextEditActivity activity) {
        // Save and shadow are unmarked too, because selectOption marks them the same way it marks
        // tabs.
        for (View v : new View[]{activity.fontTab, activity.styleTab, activity.colorTab, activity.saveButton, activity.shadowButton}) {
            v.setBackgroundColor(Color.TRANSPARENT);
        }
        activity.fontList.setVisibility(View.GONE);
        activity.optionLayout.setVisibility(View.GONE);
        activity.colorLayout.setVisibility(View.GONE);
    }

    // Marks the tab and opens its panel (the colour tab's listener opens colorLayout itself).
    public void selectTab(View tab) {
        selectOption(tab);
        // The colour tab only gets the mark here.
        if (tab == fontTab) {
            fontList.setVisibility(View.VISIBLE);
        } else if (tab == styleTab) {
            optionLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks any view with the accent colour and leaves the others as they are.
     */
    public void selectOption(View option) {
        option.setBackgroundColor(ContextCompat.getColor(this, R.color.accent));
    }
}
