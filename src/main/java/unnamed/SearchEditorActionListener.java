/*
 * Runs a first-page member search with the input text on every editor action, whatever its action
 * id, and returns true to consume it.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
   final SearchMemberFragment fragment;

   SearchEditorActionListener(SearchMemberFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      this.fragment.searchFirstPage(this.fragment.searchInput.getText().toString());
      return true;
   }
}
