package com.pelvavex.mini.view.widget.emoji;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.emoji.test.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

import unnamed.Emojis;

/**
 * One page of the comment dialog's emoji panel, chosen by the argument "EmoJiType" (0 Weibo, 1
 * Lanxiaohua, 2 emoji). A tapped emoji replaces the edit text's selection. Only the emoji set ships
 * with the app, so the other two pages are empty.
 */
public class EmoJiFragment extends Fragment {
    private EditText editText;

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int type = getArguments() == null ? 0 : getArguments().getInt("EmoJiType", 0);
        final List<String> emojis = new ArrayList<>();
        if (type == 2) {
            for (Emojicon emojicon : Emojis.EMOJIS) {
                emojis.add(emojicon.getEmoji());
            }
        }
        GridView grid = new GridView(inflater.getContext());
        grid.setNumColumns(7);
        grid.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, emojis));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (editText == null) {
                return;
            }
            int start = Math.max(editText.getSelectionStart(), 0);
            int end = Math.max(editText.getSelectionEnd(), 0);
            editText.getText().replace(Math.min(start, end), Math.max(start, end), emojis.get(position));
        });
        return grid;
    }
}
