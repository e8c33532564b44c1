/*
 * Base class for pager fragments that load lazily and switch one root view between content,
 * loading and error states. setUserVisibleHint stores the visibility in visibleToUser, then calls
 * onUserVisible (which by default calls the subclass's loadData) or onUserHidden. Each show method
 * sets one of the views with ids content, loading_progress and loading_error to VISIBLE and the
 * other two to GONE. Any exception inside them is caught and dropped, so a root view missing these
 * ids can be left partly updated.
 */
package com.example.examda.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

public abstract class BaseFragment extends Fragment {
    /**
     * Mirrors getUserVisibleHint() after every setUserVisibleHint call; subclasses read it to skip
     * loading while the page is off screen.
     */
    protected boolean visibleToUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back from the superclass after super has stored it, rather than using the
        // parameter directly.
        if (getUserVisibleHint()) {
            visibleToUser = true;
            onUserVisible();
        } else {
            visibleToUser = false;
            onUserHidden();
        }
    }

    /**
     * Runs every time the fragment becomes visible, not just the first time; a subclass that must
     * load only once needs its own flag, as GuideFragment does with needsLoad.
     */
    protected void onUserVisible() {
        loadData();
    }

    protected abstract void loadData();

    protected void onUserHidden() {
    }

    public void showContent(View rootView) {
        try {
            rootView.findViewById(R.id.content).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.loading_progress).setVisibility(View.GONE);
            rootView.findViewById(R.id.loading_error).setVisibility(View.GONE);
        } catch (Exception e) {

        }
    }

    public void showLoading(View rootView) {
        try {
            rootView.findViewById(R.id.content).setVisibility(View.GONE);
            rootView.findViewById(R.id.loading_progress).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.loading_error).setVisibility(View.GONE);
        } catch (Exception e) {

        }
    }

    /**
     * Shows the error view with no retry: a null handler and false are passed, so any click
     * listener left on loading_error by an earlier call is cleared.
     */
    public void showError(Integer imageRes, String errorStr, View rootView,
                          com.ruking.library.c.b.a runner) {
        showErrorWithRetry(imageRes, errorStr, null, false, rootView, runner);
    }

    public void showErrorWithRetry(Integer imageRes, String errorStr, com.ruking.library.c.b.e handler,
                                   boolean isRetry,
                                   View rootView, com.ruking.library.c.b.a runner) {
        try {

            // runner.a(1) is called before any view changes; if runner is null, the exception is
            // caught and no view is updated at all.
            runner.a(1);
            rootView.findViewById(R.id.content).setVisibility(View.GONE);
            rootView.findViewById(R.id.loading_progress).setVisibility(View.GONE);
            rootView.findViewById(R.id.loading_error).setVisibility(View.VISIBLE);
            // A null imageRes keeps the current image, and a null errorStr
            // keeps the current text.
            if (imageRes != null) {
                ((ImageView)rootView.findViewById(R.id.loading_error_image))
                        .setImageResource(imageRes);
            }

            if (errorStr != null) {
                ((TextView)rootView.findViewById(R.id.loading_error_text))
                        .setText(errorStr);
            }

            // Retry is wired only when isRetry is true and a handler is given; a click on
            // loading_error then runs RetryClickListener with this fragment, the runner and the
            // handler.
            if (isRetry && handler != null) {
                rootView.findViewById(R.id.loading_error)
                        .setOnClickListener(
                                new RetryClickListener(this, runner,
                                        handler));
            } else {
                // Setting the listener to null removes a retry installed by an earlier
                // showErrorWithRetry call on the same root view.
                rootView.findViewById(R.id.loading_error)
                        .setOnClickListener(null);
            }
        } catch (Exception e) {

        }
    }
}
