/*
 * Provides a dialog that spans the screen width at the bottom, plus a builder that fills it with a
 * vertical list of choices. ChooseDialogBuilder.create inflates the layout and binds each
 * ChooseDialogBean title into a row. Every row gets a ChoiceClickListener that holds the builder,
 * the row position and the dialog. A tap therefore reaches the builder's OnChooseListener with the
 * chosen bean, and then the dialog is dismissed.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvafen.fragmentation.BaseActivity;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.ChooseDialogBean;
import titlebar.TitleBarClickListener;

import java.util.ArrayList;

public class BottomDialog extends Dialog {

    public BottomDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        // The window settings are applied on every show, after the superclass has shown the
        // dialog: full width, height wrapping the content, pinned to the bottom edge, with the
        // bottomDialogAnimation style.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.bottomDialogAnimation);
        getWindow().setAttributes(params);
    }

    public interface OnChooseListener {
        void onItemSelected(View view, ChooseDialogBean bean);
    }

    /**
     * choices and listener are package-visible so that ChoiceClickListener can read them when a
     * row is tapped.
     */
    public static class ChooseDialogBuilder {
        private BaseActivity activity;
        ArrayList<ChooseDialogBean> choices;
        OnChooseListener listener;

        public ChooseDialogBuilder(BaseActivity activity, ArrayList<ChooseDialogBean> list, OnChooseListener listener) {
            this.activity = activity;
            this.choices = list;
            this.listener = listener;
        }

        public BottomDialog create() {
            BottomDialog dialog = new BottomDialog(activity, R.style.Dialog);
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_choose, null, false);
            // The close icon gets a TitleBarClickListener bound to this dialog instance.
            view.findViewById(R.id.iv_close).setOnClickListener(new TitleBarClickListener(dialog, 20));
            RecyclerView choiceView = view.findViewById(R.id.rv_choices);
            choiceView.setLayoutManager(new LinearLayoutManager(activity));
            choiceView.setAdapter(new RecyclerView.Adapter() {
                @Override
                public int getItemCount() {
                    // The row count follows the builder's list as it stands whenever the adapter
                    // asks.
                    return choices.size();
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    // The cast holds because onCreateViewHolder only ever creates
                    // ChoiceViewHolder.
                    ChoiceViewHolder viewHolder = (ChoiceViewHolder) holder;
                    viewHolder.titleView.setText(choices.get(position).getTitle());
                    // Each bind installs a fresh listener that captures the row's position, so a
                    // recycled row reports its current choice.
                    viewHolder.titleView.setOnClickListener(new ChoiceClickListener(ChooseDialogBuilder.this, position, dialog));
                }

                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    return new ChoiceViewHolder(
                            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choice, parent, false)
                    );
                }

                class ChoiceViewHolder extends RecyclerView.ViewHolder {
                    public TextView titleView;

                    public ChoiceViewHolder(@NonNull View itemView) {
                        super(itemView);
                        titleView = itemView.findViewById(R.id.tv_choice);
                    }
                }
            });
            // Not cancelable, so the back key and outside touches leave the dialog open; a choice
            // tap dismisses it through ChoiceClickListener.
            dialog.setCancelable(false);
            dialog.setContentView(view);
            return dialog;
        }
    }
}
