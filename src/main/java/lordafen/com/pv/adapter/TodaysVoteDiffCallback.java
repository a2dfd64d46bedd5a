/*
 * Tells DiffUtil which rows of two TodayVote lists match, so the RecyclerView redraws only what
 * changed. Both lists are held as given and read by position.
 */
package lordafen.com.pv.adapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import lordafen.com.pv.api.model.TodayVote;

/**
 * Compares two lists of today's votes for TodaysVoteAdapter.updateList. A vote is the same item
 * when its ID is the same.
 */
public class TodaysVoteDiffCallback extends DiffUtil.Callback {

    private final List<TodayVote> oldList;
    private final List<TodayVote> newList;

    public TodaysVoteDiffCallback(List<TodayVote> oldList, List<TodayVote> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // getID returns an Integer, so equals compares values rather than object identity.
        return oldList.get(oldItemPosition).getID().equals(newList.get(newItemPosition).getID());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Contents count as the same whenever the IDs match, so a vote whose fields change under
        // the same ID is not redrawn.
        return areItemsTheSame(oldItemPosition, newItemPosition);
    }
}
