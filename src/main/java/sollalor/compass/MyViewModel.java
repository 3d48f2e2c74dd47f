/*
 * Holds the chosen ModelCompass in LiveData, so observers of getSelectedItem receive each value
 * passed to setSelectedItem; setValue must run on the main thread.
 */
package sollalor.compass;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import sollalor.compass.model.ModelCompass;

public class MyViewModel extends ViewModel {
    MutableLiveData<ModelCompass> data = new MutableLiveData<>();

    public MutableLiveData<ModelCompass> getSelectedItem() {
        return this.data;
    }

    public void setSelectedItem(ModelCompass item) {
        this.data.setValue(item);
    }
}
