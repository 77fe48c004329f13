/*
 * Shows a two-field price range editor inside a RelativeLayout and turns it into a filter value.
 * initView inflates layout_price through data binding and gives both fields the shared decimal
 * filter and their own PriceTextWatcher. getItems reads both fields, lets changePrice swap a
 * reversed range, and returns a comma-joined string. bind must run before getEntityID or
 * getSpecifiName, since both read the lateinit itemEntity.
 */
package com.dalrotia.cp_filter.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.dalrotia.cp_filter.R
import com.dalrotia.cp_filter.databinding.LayoutPriceBinding
import com.dalrotia.cp_filter.entity.MoreFilterEntity

import unnamed.DecimalInputFilter
import unnamed.FilterDoneListener
import unnamed.ItemClickListener2

class PriceView : RelativeLayout, ItemClickListener2<Any> {

    lateinit var mContext: Context

    private val mItemCheckedMap = HashMap<String, String>()

    private lateinit var mBinding: LayoutPriceBinding

    private lateinit var itemEntity: MoreFilterEntity
    private lateinit var mPriceStartTW: TextWatcher
    private lateinit var mPriceEndTW: TextWatcher

    private var mFilterDoneListener: FilterDoneListener? = null

    /**
     * Every constructor path ends here, so initView runs once per instance; the shorter
     * constructors pass a null AttributeSet and a zero defStyleAttr.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mContext = context
        initView()
    }

    constructor(mContext: Context) : this(mContext, null)

    constructor(mContext: Context, attribute: AttributeSet?) : this(mContext, attribute, 0)

    /**
     * Swaps the two fields when the end is below the start, so the range reads low to high. Text
     * containing a dot is rewritten from the parsed Double, so start "30" and end "10.50" become
     * start "10.5" and end "30". Both fields must hold parseable numbers when this runs.
     */
    private fun changePrice() {
        val startPrice: String = getStartPrice()
        val endPrice: String = getEndPrice()

        val start = startPrice.toDouble()
        val end = endPrice.toDouble()

        if (end < start) {
            if (startPrice.contains(".")) {
                mBinding.mEndPriceEt.setText(start.toString())
            } else {
                mBinding.mEndPriceEt.setText(startPrice)
            }

            if (endPrice.contains(".")) {
                mBinding.mStartPriceEt.setText(end.toString())
            } else {
                mBinding.mStartPriceEt.setText(endPrice)
            }
        }
    }

    private fun initView() {
        val inflater = this.context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.layout_price, this, true) as LayoutPriceBinding
        //设置监听
        mBinding.listener = this
        // The fields share one array, and so one DecimalInputFilter instance.
        val filters = arrayOf<InputFilter>(DecimalInputFilter())

        mBinding.mStartPriceEt.filters = filters
        mPriceStartTW = PriceTextWatcher(mBinding.mStartPriceEt)
        mBinding.mStartPriceEt.addTextChangedListener(mPriceStartTW)
        mBinding.mStartPriceEt.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        mBinding.mEndPriceEt.filters = filters
        mPriceEndTW = PriceTextWatcher(mBinding.mEndPriceEt)
        mBinding.mEndPriceEt.addTextChangedListener(mPriceEndTW)
        mBinding.mEndPriceEt.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }

    private fun getEndPrice(): String {
        return mBinding.mEndPriceEt.text.toString()
    }

    private fun getStartPrice(): String {
        return mBinding.mStartPriceEt.text.toString()
    }

    override fun onItemClick(view: View?, entity: Any) {
        if (view == null) {
            return
        }
        when (view.id) {
            else -> {

            }
        }
    }

    /**
     * 去掉输入内容开头多余的0
     */
    class PriceTextWatcher(private val editText: EditText) : TextWatcher {

        /**
         * Drops one leading zero per pass, and setText fires this watcher again, so "007" becomes
         * "07" and then "7". A lone "0" and values starting with "0." are kept, and the caret
         * moves to the end after each rewrite.
         */
        override fun afterTextChanged(s: Editable?) {
            val startVlues = s?.toString()

            if (startVlues != null
                    && startVlues.length > 1
                    && startVlues.startsWith("0") && !startVlues.startsWith("0.")) {
                val substring = startVlues.substring(1)
                editText.setText(substring)
                editText.setSelection(substring.length)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

    }

    /**
     * The watchers were kept in fields so that the same instances added in initView can be removed
     * here.
     */
    fun destory() {
        mBinding.mStartPriceEt?.removeTextChangedListener(mPriceStartTW)
        mBinding.mEndPriceEt?.removeTextChangedListener(mPriceEndTW)
    }

    /**
     * 获取itemID
     */
    fun getEntityID(): Int {
        return this.itemEntity!!.id
    }

    /**
     * 取得价格区间，格式为 "起始价,结束价"
     */
    fun getItems(): String? {
        // For example, "10" and "50" give "10,50", "" and "50" give "0,50", "10" and "" give
        // "10,", and two empty fields give null.
        val startVlues = getStartPrice()
        val endValues = getEndPrice()
        if (startVlues.isNotEmpty() && endValues.isNotEmpty()) {
            // changePrice may rewrite the fields, so the result is read from them again rather
            // than from the local copies.
            changePrice()
            return getStartPrice() + "," + getEndPrice()
        } else if(startVlues.isEmpty() && endValues.isNotEmpty()) {
            return "${0},${endValues}"
        } else if(startVlues.isNotEmpty() && endValues.isEmpty()) {
            return "${startVlues},"
        }

        return null
    }

    fun getSpecifiName(): String {
        return itemEntity!!.specifi_name
    }

    /**
     * Returns this so the call can be chained; the entity stored here is what getEntityID and
     * getSpecifiName read.
     */
    fun bind(entity: MoreFilterEntity, listener: FilterDoneListener? = null): PriceView {
        itemEntity = entity
        mFilterDoneListener = listener
        return this
    }

    /**
     * Emptying both fields makes getItems return null.
     */
    fun clear() {
        mBinding.mStartPriceEt?.setText("")
        mBinding.mEndPriceEt?.setText("")
    }
}
