/*
 * Decal package list filled from two sources at once. A background DecalsLoadTask reads stored
 * packages, while DecalPackageManager2 requests type 1 from offset 0 in pages of 20.
 * DecalsListCallback writes the next offset back into offset, and stopRefresh requests the page at
 * that offset.
 */
package unnamed;

import android.view.View;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.sticker.decals.adapter.NewDecalsListAdapter;
import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;

import java.util.List;

public class DecalsListFragment extends BaseFragment implements View.OnClickListener, Finishable {

    static final String TAG = DecalsListFragment.class.getSimpleName();

    NewDecalsListAdapter adapter;
    int offset = 0;
    private int pageSize = 20;
    /**
     * Created during field initialisation with this fragment as both the owner and the Finishable.
     */
    private ActivityRequestCallback<List<DecalPackageInfo>> callback = new DecalsListCallback(this, this);

    @Override
    protected void onCreate2() {
        super.onCreate2();
        initList();
        DecalPackageManager2.getInstance().requestPackages(1, offset, pageSize, callback);
    }

    private void initList() {
        adapter = new NewDecalsListAdapter(getActivity());
        setAdapter(adapter);

        ThreadPool.execute(new DecalsLoadTask(this));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void stopRefresh() {
        DecalPackageManager2.getInstance().requestPackages(1, offset, pageSize, callback);
    }

}
