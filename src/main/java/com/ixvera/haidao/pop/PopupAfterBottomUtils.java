/*
 * Shows a bottom-sheet dialog that lists AfterBean entries by title. Tapping an entry passes its
 * title and value to a callback and closes the dialog, while the cancel button calls doBack and
 * closes it. One shared instance holds the context, list, callback, adapter and current dialog,
 * and getAfterDialog overwrites them on each call.
 */
package com.ixvera.haidao.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.pop.bean.AfterBean;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.ArrayList;
import java.util.List;

public class PopupAfterBottomUtils {

    /**
     * Lazily created on the first getInstance call; the method is synchronized, so concurrent
     * first calls still produce a single instance.
     */
    private static PopupAfterBottomUtils instance;
    private List<AfterBean> list = new ArrayList<>();
    private Context activity;
    private PopupYearWindowCallBack callBack;
    private int type;
    private AfterTypeAdapter adapterAfter;

    public static synchronized PopupAfterBottomUtils getInstance() {

        if (instance == null)
            instance = new PopupAfterBottomUtils();
        return instance;
    }

    /**
     * The fields are assigned before the dialog is constructed because its view creation reads
     * activity and list, and its click handlers read callBack.
     */
    public void getAfterDialog(Context activity, List<AfterBean> list, PopupYearWindowCallBack callBack) {

        this.activity = activity;
        this.list = list;
        this.callBack = callBack;
        dialog = new AfterDialog(this.activity);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * The most recently shown dialog; item clicks dismiss this one, not necessarily the dialog
     * that rendered them.
     */
    AfterDialog dialog;


    class AfterDialog extends BottomBaseDialog<AfterDialog> {
        RecyclerView rlvType;
        TextView tvCancel;

        public AfterDialog(Context context) {
            super(context);
        }

        @Override
        public View onCreateView() {
            View inflate = View.inflate(mContext, R.layout.popu_after_bottom, null);
            rlvType = inflate.findViewById(R.id.rlv_type);
            tvCancel = inflate.findViewById(R.id.tv_cancel);

            rlvType.setLayoutManager(new LinearLayoutManager(activity));
            adapterAfter = new AfterTypeAdapter(activity);
            rlvType.setAdapter(adapterAfter);
            // The adapter is fed the list stored by the latest getAfterDialog call.
            adapterAfter.refreshList(list);
            return inflate;
        }

        @Override
        public void setUiBeforShow() {

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The callback runs before dismiss, so it must be non-null.
                    callBack.doBack();
                    dismiss();
                }
            });

        }
    }

    public class AfterTypeAdapter extends AFinalRecyclerViewAdapter<AfterBean> {

        public AfterTypeAdapter(Context mAppliction) {
            super(mAppliction);
        }

        @Override
        protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
            return new BaseRecyclerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_type_after, parent, false));
        }

        @Override
        protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
            TextView tvType = holder.itemView.findViewById(R.id.tv_type);
            tvType.setText(getItem(position).getTitle());
            tvType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is looked up by the bound position at click time; doWork receives
                    // the title as content and the value as id.
                    callBack.doWork(getItem(position).getTitle(), getItem(position).getValue());
                    dialog.dismiss();
                }
            });
        }
    }


    /**
     * Receives either a chosen entry through doWork or a cancellation through doBack.
     */
    public interface PopupYearWindowCallBack {
        public void doWork(String content, String id);

        public void doBack();
    }

}
