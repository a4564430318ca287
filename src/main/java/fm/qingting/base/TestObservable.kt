package fm.qingting.base

import android.databinding.BaseObservable
import android.databinding.Bindable
import kotlin.properties.Delegates

class TestObservable:BaseObservable(){

    /**
     * Field id 0 is passed to notifyPropertyChanged on each assignment; the initial value is null.
     */
    @get:Bindable
    @set:Bindable
    var name:String? by Delegates.bindable<String>(0)
}
