/*
 * Inflates the invite layout and wires its button to a plain-text share. A tap builds an
 * ACTION_SEND intent that carries the store link for this app's package name and hands it to the
 * system chooser, where the user picks the app to share with.
 */
package app.example;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priratra.king.app.R;

/**
 * The INVITE tab: one button that shares the app's store link.
 */
public class InviteFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_invite, container, false);
        view.findViewById(R.id.btn_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The package name is read at tap time from the hosting activity, so the link
                // names the package the app is running as.
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="
                        + getActivity().getPackageName());
                // createChooser shows the picker every time, even when the user has set a default
                // app for plain text.
                startActivity(Intent.createChooser(intent, "Invite via..."));
            }
        });
        return view;
    }
}
