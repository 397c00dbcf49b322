/*
 * Closes the activity that hosts the held SearchMemberFragment whenever the listened view is
 * clicked.
 */
package unnamed;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
   final SearchMemberFragment fragment;

   CloseClickListener(SearchMemberFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      this.fragment.getActivity().finish();
   }
}
