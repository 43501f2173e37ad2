/*
 * Binds a five-tab bar to a MemoryLiveMenuFragment and turns taps on each tab image into fragment
 * navigation. Each tab view has a PositionClickListener with an id from 1 to 5. onItemClick maps
 * that id to popping the back stack, opening AlbumFragment or asking MainActivity to show an album
 * page. Listeners are attached in executeBindings on a full rebind, flagged by bit 0x2, and the
 * model is read only at click time.
 */
package app.binding

import tokyo.grownup.connect.BR
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import app.events2.PositionClickListener
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity
import app.ui.AlbumFragment
import app.ui.MemoryLiveMenuFragment

/**
 * Mapped slots 1 to 5 are the tab images passed to the superclass, and slot 0 is the root
 * RelativeLayout.
 */
class TabBarBinding private constructor(view: View, os: Array<Any?>) : ImageStripBinding(view, os[1] as ImageView, os[3] as ImageView, os[2] as ImageView, os[4] as ImageView, os[5] as ImageView), PositionClickListener.OnPositionClickListener {
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 6, null, null as SparseIntArray?))

    /**
     * Bit 0x1 marks a model change and 0x2 a full rebind. init replaces the starting -1 with 0x2.
     */
    var dirtyFlags: Long = -1

    private var value: MemoryLiveMenuFragment?
        get() = model
        set(m) { model = m }
    /**
     * firstTab through fifthTab are named by the sourceId their listener carries, so thirdTab is
     * imageTwo and secondTab is imageThree.
     */
    private val firstTab get() = imageOne
    private val thirdTab get() = imageTwo
    private val secondTab get() = imageThree
    private val fourthTab get() = imageFour
    private val fifthTab get() = imageFive

    val fifthTabListener: PositionClickListener
    val thirdTabListener: PositionClickListener
    val fourthTabListener: PositionClickListener
    val firstTabListener: PositionClickListener
    val secondTabListener: PositionClickListener

    init {
        fifthTabListener = PositionClickListener(this, 5)
        thirdTabListener = PositionClickListener(this, 3)
        fourthTabListener = PositionClickListener(this, 4)
        firstTabListener = PositionClickListener(this, 1)
        secondTabListener = PositionClickListener(this, 2)
        firstTab.setTag(null)
        thirdTab.setTag(null)
        secondTab.setTag(null)
        fourthTab.setTag(null)
        fifthTab.setTag(null)
        (os[0] as RelativeLayout).setTag(null)
        view.setTag(R.id.dataBinding, this)
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * The flags are read and zeroed under the lock, so a change made during the pass stays
     * pending.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // The listeners never change, so only a full rebind attaches them. A model change alone
        // binds nothing.
        if ((dirtyFlags and 0x2L) != 0L) {
            this.firstTab.setOnClickListener(this.firstTabListener)
            this.thirdTab.setOnClickListener(this.thirdTabListener)
            this.secondTab.setOnClickListener(this.secondTabListener)
            this.fourthTab.setOnClickListener(this.fourthTabListener)
            this.fifthTab.setOnClickListener(this.fifthTabListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.dirtyFlags != 0L
        }
    }

    /**
     * Replaces any pending bits with 0x2, the only bit executeBindings acts on.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.model == variableId) {
            setModel(variable as MemoryLiveMenuFragment?)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = false

    /**
     * This sets 0x1, which executeBindings has no step for. The model is read when a tab is
     * tapped.
     */
    override fun setModel(model: MemoryLiveMenuFragment?) {
        this.value = model
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.model)
        requestRebind()
    }

    /**
     * A branch does nothing when the model is null. Branches 2 to 5 also skip when selectedIndex
     * already equals sourceId minus 1, and otherwise they pop the back stack first.
     */
    override fun onItemClick(view: View?, sourceId: Int) {
        when (sourceId) {
            1 -> {
                // First tab: pop the back stack
                val mv = value
                if (mv != null) {
                    val r = mv.parentFragmentManager
                    r.popBackStack()
                }
            }
            2 -> {
                // Second tab: open AlbumFragment if not already selected
                val mv = value
                if (mv != null) {
                    if (mv.selectedIndex != 1) {
                        mv.parentFragmentManager.popBackStack()
                        // The cast needs the fragment to be attached to a MainActivity. Any other
                        // host, or no host, makes it throw.
                        val activity = mv.activity as MainActivity
                        val fm = activity.supportFragmentManager
                        val ft = fm.beginTransaction()
                        ft.replace(R.id.container, AlbumFragment())
                        // The back stack entry is named after the MainActivity class.
                        ft.addToBackStack(MainActivity::class.java.simpleName)
                        ft.commit()
                    }
                }
            }
            // Example: sourceId 3 with selectedIndex 0 pops the back stack and calls showAlbum(1).
            // With selectedIndex 2, nothing happens.
            3 -> {
                // Third tab: show page 1 if not already selected
                val mv = value
                if (mv != null) {
                    if (mv.selectedIndex != 2) {
                        mv.parentFragmentManager.popBackStack()
                        val activity = mv.activity as MainActivity
                        activity.showAlbum(1)
                    }
                }
            }
            4 -> {
                // Fourth tab: show page 2 if not already selected
                val mv = value
                if (mv != null) {
                    if (mv.selectedIndex != 3) {
                        mv.parentFragmentManager.popBackStack()
                        val activity = mv.activity as MainActivity
                        activity.showAlbum(2)
                    }
                }
            }
            5 -> {
                // Fifth tab: show page 3 if not already selected
                val mv = value
                if (mv != null) {
                    if (mv.selectedIndex != 4) {
                        mv.parentFragmentManager.popBackStack()
                        val activity = mv.activity as MainActivity
                        activity.showAlbum(3)
                    }
                }
            }
        }
    }
}
