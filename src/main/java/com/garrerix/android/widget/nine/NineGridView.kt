/*
 * Lays out up to maxSize image children in a grid. setAdapter picks the row and column counts from
 * the image count and layoutMode, onMeasure sizes each cell and the whole view, and onLayout
 * places the children in row-major order. Child ImageViews are cached by position in imageViews
 * and reused across adapters. Defaults are given in dp and converted to px before styled
 * attributes can override them.
 */
package com.garrerix.android.widget.nine

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import com.garrerix.android.R
import app.discover.feeds.FeedPhotoAdapter
import app.image.ImageInfoHolder
import app.image.PhotoItem

class NineGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    //行数
    var rowCount = 0
        /**
         * rowCount and columnCount are set only by setAdapter, so both stay zero until it is
         * called.
         */
        private set

    //列数
    var columnCount = 0
        private set

    /**
     * 子图片的宽高
     */
    var itemWidth = 0
    /**
     * onMeasure writes itemWidth and itemHeight, and onLayout reads them.
     */
    var itemHeight = 0
    /**
     * Holds the list trimmed to maxSize and is assigned at the end of setAdapter. Its previous
     * size tells setAdapter how many children already exist.
     */
    var imageList: List<PhotoItem>? = null

    private var adapter: ImageInfoHolder? = null

    /**
     * 单图时的最大高度
     */
    var singleImageMaxHeight = 200

    /**
     * 单图时的最大宽高
     */
    var singleImageSize = 250

    /**
     * 单图时的宽高比
     */
    var singleImageRatio = 1f

    /**
     * 最大显示图片数
     */
    var maxSize = 9

    /**
     * 图片间间隔
     */
    var gridSpacing = 3

    /**
     * 布局模式:
     * 0:多图时三列排放
     * 1:四图时2*2排放
     * 2:二图、四图时两列排放，单图占满宽度
     */
    @get:JvmName("getGridLayoutMode") @set:JvmName("setGridLayoutMode") var layoutMode = 0

    /**
     * The cache only grows. Views removed from layout stay here and are reused for the same
     * position.
     */
    private val imageViews: MutableList<ImageView> = ArrayList()

    init {
        val m = context.resources.displayMetrics
        // The conversion happens first so that the attribute fallbacks below are in pixels. For
        // example, at density 2, 3 dp of spacing becomes 6 px.
        gridSpacing = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, gridSpacing.toFloat(),
            m
        ).toInt()
        singleImageSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, singleImageSize.toFloat(),
            m
        ).toInt()
        singleImageMaxHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, singleImageMaxHeight.toFloat(),
            m
        ).toInt()
        // The numeric indices must match the attribute order in the NineGridView styleable array.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.NineGridView)
        gridSpacing = ta.getDimension(0, gridSpacing.toFloat())
            .toInt()
        singleImageSize =
            ta.getDimensionPixelSize(4, singleImageSize)
        singleImageMaxHeight = ta.getDimensionPixelSize(
            5,
            singleImageMaxHeight
        )
        singleImageRatio =
            ta.getFloat(3, singleImageRatio)
        maxSize = ta.getInt(1, maxSize)
        layoutMode = ta.getInt(2, layoutMode)
        ta.recycle()
    }

    /**
     * A cached view has its image reloaded from imageList. Otherwise, if an adapter is set, a new
     * NineGridViewWrapper is loaded from the adapter's imageInfos and cached. The method returns
     * null when there is no adapter and the position is beyond the cache.
     */
    fun getImageView(position: Int): ImageView? {
        val num = imageViews.size
        return if (position < num) {
            val iv = imageViews[position]
            adapter?.loadImage(iv,imageList?.getOrNull(position))
            iv
        } else {
            val holder = adapter
            holder?.let {
                val iv = NineGridViewWrapper(context)
                holder.loadImage(iv,holder.imageInfos?.getOrNull(position))
                iv.setOnClickListener {
                    // The adapter is read at click time, so after a later setAdapter the click
                    // goes to the new adapter's feed.
                    val current = adapter
                    if (current != null) {
                        (current as FeedPhotoAdapter).feed.onPhotoClick?.invoke(position)
                    }
                }
                // Callers request consecutive positions starting at or below the cache size, so
                // the new view lands at index position.
                imageViews.add(iv)
                iv
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val length = imageList?.run {

            size
        } ?: return
        for (i in 0 until length) {
            // This assumes setAdapter has made the child count equal to imageList's size.
            val iv = getChildAt(i) as ImageView
            // columnSpan holds the row and rowSpan holds the column. For example, with 3 columns,
            // i = 4 gives row 1 and column 1, so left = paddingLeft + itemWidth + gridSpacing.
            val columnSpan = i / columnCount
            val rowSpan = i % columnCount
            val childLeft = paddingLeft + (itemWidth + gridSpacing) * rowSpan
            val childTop = paddingTop + (itemHeight + gridSpacing) * columnSpan
            iv.layout(childLeft, childTop, childLeft + itemWidth, childTop + itemHeight)
            adapter?.loadImage(iv,imageList!!.getOrNull(i))
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var width = MeasureSpec.getSize(widthMeasureSpec)
        width -= paddingLeft
        width -= paddingRight
        var height = 0
        if (imageList == null || imageList!!.size <= 0) {
            // 没有图片时保留测量到的完整宽度
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
            return
        }
        // In mode 2, with a width of 300 and spacing of 6, two images are 147 wide and 0.7 of
        // singleImageMaxHeight tall.
        if (layoutMode == 2) {
            if (imageList!!.size == 1) {
                itemWidth = width //显示完整的一张图，所以宽度=最大宽度
                itemHeight = singleImageMaxHeight
            } else if (imageList!!.size == 2) {
                itemWidth = (width - gridSpacing) / 2
                itemHeight = (singleImageMaxHeight * 0.7).toInt()
            } else if (imageList!!.size == 4) {
                itemWidth = (width - gridSpacing) / 2
                itemHeight = (singleImageMaxHeight * 0.7).toInt()
            } else {
                itemWidth = (width - gridSpacing * 2) / 3
                itemHeight = (singleImageMaxHeight * 0.5).toInt()
            }
        } else {
            if (imageList!!.size == 1) {
                // 显示单张图片
                itemWidth = if (singleImageSize > width) width else singleImageSize
                // With a width of 600, singleImageSize of 500 and a ratio of 0.5, the height is
                // 1000. That exceeds 500, so the width becomes 250 and the height 500, which keeps
                // the ratio.
                itemHeight = (itemWidth / singleImageRatio).toInt()
                if (itemHeight > singleImageSize) {
                    itemWidth = (itemWidth * (1.0f * singleImageSize / itemHeight)).toInt()
                    itemHeight = singleImageSize
                }
            } else {
                itemWidth = (width - gridSpacing * 2) / 3
                itemHeight = itemWidth
            }
        }
        //根据行列数调整自身的尺寸
        width = columnCount * itemWidth + (columnCount - 1) * gridSpacing + paddingLeft + paddingRight
        height = rowCount * itemHeight + (rowCount - 1) * gridSpacing + paddingTop + paddingBottom
        setMeasuredDimension(width, height)
    }

    /**
     * 根据图片集合的大小初始化imageview子view，实现view重用
     *
     * @param images
     */
    fun setAdapter(images: ImageInfoHolder) {
        this.adapter = images
        var list = images.imageInfos
        // Empty input only hides the view; the children and imageList stay as they were.
        if (list == null || list.isEmpty()) {
            visibility = GONE
            return
        } else {
            visibility = VISIBLE
        }
        var length = list.size
        // A maxSize of zero or less means no cap.
        if (maxSize > 0 && length > maxSize) {
            list = list.subList(0, maxSize)
            length = list.size
        }
        // The row count is the length divided by 3, rounded up; for example, 7 images give 3 rows.
        // A single image gets one column.
        rowCount = length / 3 + if (length % 3 == 0) 0 else 1
        columnCount = if (length == 1) 1 else 3
        if (layoutMode == 1) {
            if (length == 4) {
                rowCount = 2
                columnCount = 2
            }
        } else if (layoutMode == 2) {
            if (length == 2) {
                rowCount = 1
                columnCount = 2
            } else if (length == 4) {
                rowCount = 2
                columnCount = 2
            }
        }
        // On the first call, children are built from position 0.
        if (imageList == null) {
            var i = 0
            while (i < length) {
                // Returning here skips assigning imageList and requestLayout.
                val iv = getImageView(i) ?: return
                addView(iv, generateDefaultLayoutParams())
                i++
            }
        } else {
            // The child count is adjusted by the difference from the previous trimmed size, either
            // trimming children from the end or adding the missing positions.
            if (imageList!!.size > length) {
                removeViews(length, imageList!!.size - length)
            } else if (imageList!!.size < length) {
                var i = imageList!!.size
                while (i < length) {
                    val iv = getImageView(i) ?: return
                    addView(iv, generateDefaultLayoutParams())
                    i++
                }
            }
        }
        // The last visible cell shows the hidden count; for example, 12 images with a maxSize of 9
        // show 3. getChildAt returns null when the index is out of range, so the type check then
        // fails.
        if ((adapter?.imageInfos?.size ?: 0) > maxSize) {
            val iv = getChildAt(maxSize - 1)
            if (iv is NineGridViewWrapper) {
                val num = (adapter?.imageInfos?.size?:0)  - maxSize
                iv.setMoreNum(num)
            }
        } else {
            val iv = getChildAt(maxSize - 1)
            if (iv is NineGridViewWrapper) {
                iv.setMoreNum(0)
            }
        }
        // imageList is assigned last because the child adjustment above compares against the
        // previous size.
        imageList = list
        requestLayout()
    }

}
