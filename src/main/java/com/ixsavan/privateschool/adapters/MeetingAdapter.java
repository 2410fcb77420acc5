/*
 * Binds a list of Meeting objects to r_meeting_item rows through their view bindings. Each row
 * shows five meeting texts and one button, labelled Join for a student and Host for anyone else. A
 * click passes the meeting to the listener through one of two overloads: with the parsed joinUrl
 * when the meeting has a non-empty join link, and otherwise with the row's button.
 */
package com.ixsavan.privateschool.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsavan.privateschool.databinding.RMeetingItemBinding;
import com.ixsavan.privateschool.models.Meeting;
import com.ixsavan.privateschool.models.User;

import java.util.List;

public class MeetingAdapter extends RecyclerView.Adapter<MeetingAdapter.ViewHolder> {

    /**
     * The Uri overload receives the meeting's join link as a parsed Uri, and the Button overload
     * receives the clicked row's button.
     */
    public interface IMeetingListener {
        void onMeetingSelected(Meeting meeting, Uri uri);

        void onMeetingSelected(Meeting meeting, Button buttonMeeting);
    }

    private Context context;
    /**
     * Holds the caller's list object itself, so the rows reflect that list as it stands at each
     * bind.
     */
    private List<Meeting> meetings;
    private IMeetingListener listener;

    public MeetingAdapter(Context context, List<Meeting> meetings, IMeetingListener listener) {
        this.context = context;
        this.meetings = meetings;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RMeetingItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Meeting meeting = meetings.get(position);
        RMeetingItemBinding binding = holder.binding;
        binding.textViewName.setText(meeting.getTitle());
        binding.textViewSubject.setText(meeting.getSubject());
        binding.textViewTopic.setText(meeting.getTopic());
        binding.textViewTime.setText(meeting.getTime());
        binding.textViewNote.setText(meeting.getNote());
        // Reads the saved user on each bind, so the label follows whoever is saved when the row is
        // bound.
        binding.buttonJoin.setText(User.loggedInUser().isStudent() ? "Join" : "Host");
        // Each bind sets a new listener that replaces the one left by the row's previous meeting,
        // and it captures this position's meeting and binding.
        binding.buttonJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A meeting that carries a join link opens it; any other joins or hosts in the app.
                if (meeting.getJoinUrl() != null && !meeting.getJoinUrl().isEmpty()) {
                    listener.onMeetingSelected(meeting, Uri.parse(meeting.getJoinUrl()));
                } else {
                    listener.onMeetingSelected(meeting, binding.buttonJoin);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of throwing.
        return meetings == null ? 0 : meetings.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final RMeetingItemBinding binding;

        ViewHolder(RMeetingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
