/*
 * Holds one observable Boolean flag, starting false, for screens sharing this view model.
 */
package sollalor.compass.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ShareViewModel extends ViewModel {


    public MutableLiveData<Boolean> isPerCheck = new MutableLiveData<Boolean>(false);
}
