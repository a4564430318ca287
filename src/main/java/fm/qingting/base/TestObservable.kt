package fm.qingting.base

import android.databinding.BaseObservable
import android.databinding.Bindable
import kotlin.properties.Delegates

class TestObservable:BaseObservable(){

    /**
     * BR._all (every property) is passed to notifyPropertyChanged on each assignment; the initial
     * value is null.
     */
    @get:Bindable
    @set:Bindable
    var name:String? by Delegates.bindable<String>(BR._all)
}
