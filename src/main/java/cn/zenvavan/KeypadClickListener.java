/*
 * Handles taps on the keypad grid by editing the activity's inputBuffer and copying the result
 * into amountInput, keeping the amount within the length limits and amountPattern. Tapping the
 * confirm key with a non-empty amount hides the keyboard, shows the stamp layout and stores the
 * amount in altCode.
 */
package cn.zenvavan;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final class KeypadClickListener implements AdapterView.OnItemClickListener {
  final ZenvaVanActivity activity;
  
  KeypadClickListener(ZenvaVanActivity activity) { this.activity = activity; }
  
  public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
    // Positions 0–10 edit the amount, and position 11 is the confirm key.
    if (pos < 11) {
      // at most 7 characters, and at most 4 before a decimal point
      if (this.activity.inputBuffer.length() != 7 && (this.activity.inputBuffer.length() != 4 || this.activity.inputBuffer.indexOf(".") >= 0 || pos == 9 || pos == 11)) {
        TextView tv = (TextView)view;
        // A point is appended only if the buffer has none yet. On an empty buffer it becomes "0.",
        // so tapping "." first gives "0.".
        if (pos == 9 && this.activity.inputBuffer.indexOf(".") < 0) {
          String text = tv.getText().toString();
          if (this.activity.inputBuffer.length() == 0 && text.equals("."))
            this.activity.inputBuffer.append("0"); 
          this.activity.inputBuffer.append(tv.getText());
        } else if (this.activity.inputBuffer.toString().equals("0") && pos < 9) {
          this.activity.inputBuffer.setLength(0);
          this.activity.inputBuffer.append(String.valueOf(pos + 1));
        } else if ((this.activity.inputBuffer.toString() + tv.getText().toString()).matches(this.activity.amountPattern)) {
          this.activity.inputBuffer.append(tv.getText());
        } 
        this.activity.amountInput.setText(this.activity.inputBuffer.toString());
      }
    } else {
      String amount = this.activity.inputBuffer.toString();
      if (amount.length() > 0) {
        this.activity.keyboardLayout.setVisibility(View.INVISIBLE);
        this.activity.stampLayout.setVisibility(View.VISIBLE);
        this.activity.altCode = amount;
      } 
    } 
  }
}
