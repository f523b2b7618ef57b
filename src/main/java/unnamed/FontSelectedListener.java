/*
 * Takes the typeface at the spinner's position, so the spinner's positions must line up with the
 * activity's typefaces list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Filter.TextDemo_New.Act_TextEffect;

/**
 * Font spinner of the text screen: sets the chosen font on the field, keeping its bold/italic style.
 */
public class FontSelectedListener implements AdapterView.OnItemSelectedListener {
    public final Act_TextEffect activity;

    public FontSelectedListener(Act_TextEffect activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        EditText et = activity.editText;
        // The current style is read first, so a bold field stays bold: setTypeface with a style
        // asks for that style on the new font.
        et.setTypeface(activity.typefaces.get(position), et.getTypeface().getStyle());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
