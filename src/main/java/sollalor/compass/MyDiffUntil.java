/*
 * Gives DiffUtil the rules for turning one list of compass faces into another. Items are matched
 * by name and count as changed when either image resource or the active flag differs. A toggle of
 * the active face therefore shows as a change rather than as a removal.
 */
package sollalor.compass;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

import sollalor.compass.model.ModelCompass;

/** Diffs two lists of compass faces: same name, same item; same images and flag, same content. */
public class MyDiffUntil extends DiffUtil.Callback {
    private final ArrayList<ModelCompass> newList;
    private final ArrayList<ModelCompass> oldList;

    /**
     * The new list comes first in the arguments, unlike the old-then-new order of the callback's
     * methods.
     */
    public MyDiffUntil(ArrayList<ModelCompass> newList, ArrayList<ModelCompass> oldList) {
        this.newList = newList;
        this.oldList = oldList;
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
        return oldList.get(oldItemPosition).getNameCompass().equals(newList.get(newItemPosition).getNameCompass());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ModelCompass o = oldList.get(oldItemPosition), n = newList.get(newItemPosition);
        return o.getImageCOmpass() == n.getImageCOmpass() && o.getImageAzimuth() == n.getImageAzimuth()
                && o.isActive() == n.isActive();
    }
}
