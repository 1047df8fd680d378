/*
 * Inflates the home layout and, once its view exists, loads a banner ad into the layout's ad view.
 */
package com.albenor.edu.quizPro.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.databinding.HomeFragmentBinding;
import com.google.android.gms.ads.AdRequest;

public class HomeFragment extends Fragment {

    public static final String TAG = "HomeFragment";

    private HomeFragmentBinding mBinding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.home_fragment, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh default request is built each time the view is created, so coming back to this
        // screen loads a new ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        mBinding.adView1.loadAd(adRequest);
    }

    @Override
    public void onDestroyView() {
        // The ad and the binding go with the view.
        mBinding.adView1.destroy();
        mBinding = null;
        super.onDestroyView();
    }
}
