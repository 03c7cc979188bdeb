/*
 * Shows a vertical list through ItemAdapter, and a row click opens ExerciseDetailActivity with the
 * clicked item. onCreateView inflates the CacheEntry binding, and onViewCreated receives it and
 * sets the layout manager, adapter and click handler.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import runtime.KotlinUnit;
import runtime.jvm.internal.ReportUtil;
import runtime.jvm.functions.MessageIds;

import app.autostart.StringHelper;
import module.main.feature.core.adapter.ItemAdapter;
import module.main.feature.core.ConfigPrefsWatcher;
import module.main.feature.core.databinding.CacheEntry;
import module.main.feature.base.BaseFragment;

/**
 * 条目列表，点击条目打开详情页
 */
public final class ItemListFragment extends BaseFragment<CacheEntry> {
   @Override
   public CacheEntry onCreateView(LayoutInflater inflater, ViewGroup container) {
      ReportUtil.checkNotNullParameter(inflater, "inflater");
      // Passing false leaves the view unattached to container here.
      CacheEntry binding = CacheEntry.inflate(this.getLayoutInflater(), container, false);
      ReportUtil.checkNotNullExpressionValue(binding, "inflate(layoutInflater, parent, false)");
      return binding;
   }

   @Override
   public void onViewCreated(CacheEntry binding, Bundle savedInstanceState) {
      ReportUtil.checkNotNullParameter(binding, "binding");
      binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
      RecyclerView view = binding.recyclerView;
      ItemAdapter adapter = new ItemAdapter();
      adapter.setClickListener(new MessageIds() {
         public Object invoke(Object itemView, Object position) {
            // This untyped bridge turns the Number position into an int, calls the typed invoke
            // and returns Unit.
            this.invoke((View)itemView, ((Number)position).intValue());
            return KotlinUnit.INSTANCE;
         }

         public final void invoke(View v, int i) {
            ReportUtil.checkNotNullParameter(v, "v");
            // The position is used directly as an index into
            // ConfigPrefsWatcher.instance.getItems(), so rows must follow that list's order; an
            // index out of range throws.
            StringHelper item = ConfigPrefsWatcher.instance.getItems().get(i);
            Intent intent = new Intent(ItemListFragment.this.requireContext(), ExerciseDetailActivity.class);
            // The item is passed to the detail screen under the key "data".
            intent.putExtra("data", item);
            ItemListFragment.this.startActivity(intent);
         }
      });
      view.setAdapter(adapter);
   }
}
