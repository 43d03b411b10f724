/*
 * Draws one month as a custom View and turns taps back into days. setMonthParams stores the period
 * and a calendar set to the first of the month, then asks for a new layout and a redraw.
 * onMeasure, onDraw and onTouchEvent all derive the same grid from that calendar: a title band of
 * headerMonthHeight, a weekday row, then week rows of rowHeight, each split into seven equal
 * columns. selectedDay changes only when a tap lands on a day that bookableDay returns; the tap
 * also redraws and calls the listener. Until setMonthParams is called, nothing is drawn and
 * touches are not consumed.
 */
package com.andexert.calendarlistview.library

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.data.MyDay
import dk.telvetro.clubsalling.data.MyDayPeriod
import dk.telvetro.clubsalling.util.SallingClock
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * One month of a MyDay period: a month title, a weekday header and the days of the month. Days the
 * period allows and that can still be booked are drawn in the normal colour, other days greyed,
 * the booked day filled and today in the current-day colour. A tap on a bookable day calls the
 * MyDay click listener with the period and that day.
 */
class SimpleMonthView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    /**
     * Month cursor. After setMonthParams its day of month is 1, so DAY_OF_WEEK gives the weekday
     * of the first day, which firstColumn relies on.
     */
    private val month = Calendar.getInstance()
    private var period: MyDayPeriod? = null
    /**
     * Compared by its day field against each drawn MyDay, so a match shows the outline mark only
     * while that day is still bookable.
     */
    private var selectedDay: MyDay? = null
    /**
     * Starts as a no-op, so a tap before setMyDayClickListener still selects and redraws the day
     * but notifies nobody.
     */
    private var onMyDayClick: (MyDayPeriod, MyDay) -> Unit = { _, _ -> }

    private val colorCurrentDay: Int
    private val colorNormalDay: Int
    private val colorPreviousDay: Int
    private val colorSelectedDayText: Int
    private val headerMonthHeight: Int
    private val rowHeight: Int
    /**
     * Half the side of the mark. It is used as the circle radius, or as half the rounded square's
     * side when drawRoundRect is true.
     */
    private val selectedDayRadius: Float
    private val drawRoundRect: Boolean

    private val monthPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; typeface = Typeface.DEFAULT_BOLD }
    private val dayNamePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val dayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    /**
     * Its style is switched for each day in onDraw: FILL for booked days, STROKE for the selected
     * day.
     */
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Reused for every rounded mark, so onDraw does not allocate a rectangle per day.
     */
    private val rect = RectF()

    init {
        // dp and sp only scale the fallback sizes used when an attribute is absent.
        val dp = resources.displayMetrics.density
        val sp = resources.displayMetrics.scaledDensity
        // Every value is read before a.recycle() at the end of this block; the array must not be
        // used after that call.
        val a = context.obtainStyledAttributes(attrs, R.styleable.DayPickerView, defStyleAttr, 0)
        colorCurrentDay = a.getColor(R.styleable.DayPickerView_colorCurrentDay, Color.parseColor("#EF4136"))
        colorNormalDay = a.getColor(R.styleable.DayPickerView_colorNormalDay, Color.BLACK)
        colorPreviousDay = a.getColor(R.styleable.DayPickerView_colorPreviousDay, Color.LTGRAY)
        colorSelectedDayText = a.getColor(R.styleable.DayPickerView_colorSelectedDayText, Color.WHITE)
        markPaint.color = a.getColor(R.styleable.DayPickerView_colorSelectedDayBackground, Color.parseColor("#EF4136"))
        monthPaint.color = a.getColor(R.styleable.DayPickerView_colorMonthName, Color.BLACK)
        dayNamePaint.color = a.getColor(R.styleable.DayPickerView_colorDayName, Color.DKGRAY)
        monthPaint.textSize = a.getDimension(R.styleable.DayPickerView_textSizeMonth, 16 * sp)
        dayNamePaint.textSize = a.getDimension(R.styleable.DayPickerView_textSizeDayName, 10 * sp)
        dayPaint.textSize = a.getDimension(R.styleable.DayPickerView_textSizeDay, 16 * sp)
        // With the defaults at density 2, headerMonthHeight is 100 px and the calendar 660 px, so
        // rowHeight is (660 − 100) / 7 = 80 px, with integer division dropping any remainder.
        headerMonthHeight = a.getDimensionPixelSize(R.styleable.DayPickerView_headerMonthHeight, (50 * dp).toInt())
        // The calendar height covers the month title, the weekday row and six weeks.
        rowHeight = (a.getDimensionPixelSize(R.styleable.DayPickerView_calendarHeight, (330 * dp).toInt()) - headerMonthHeight) / 7
        selectedDayRadius = a.getDimension(R.styleable.DayPickerView_selectedDayRadius, 16 * dp)
        drawRoundRect = a.getBoolean(R.styleable.DayPickerView_drawRoundRect, false)
        // Only affects the STROKE outline drawn around a selected day that is not booked.
        markPaint.strokeWidth = 2 * dp
        a.recycle()
    }

    /**
     * The number of week rows can differ from month to month, so the height may change:
     * requestLayout re-measures and invalidate redraws.
     */
    fun setMonthParams(period: MyDayPeriod, month: Date) {
        this.period = period
        this.month.time = month
        this.month[Calendar.DAY_OF_MONTH] = 1
        requestLayout()
        invalidate()
    }

    fun setMyDayClickListener(listener: (MyDayPeriod, MyDay) -> Unit) {
        onMyDayClick = listener
    }

    /**
     * Column of day 1 counted from the locale's first weekday; the + 7 keeps the value
     * non-negative. Example: Wednesday (4) with a Monday (2) start gives (4 − 2 + 7) % 7 = 2, the
     * third column.
     */
    private val firstColumn get() = (month[Calendar.DAY_OF_WEEK] - month.firstDayOfWeek + 7) % 7
    private val daysInMonth get() = month.getActualMaximum(Calendar.DAY_OF_MONTH)
    /**
     * Rounds the filled cells up to whole weeks. With firstColumn 6 and 31 days, (6 + 31 + 6) / 7
     * = 6 rows; with firstColumn 0 and 28 days, 34 / 7 = 4.
     */
    private val weeks get() = (firstColumn + daysInMonth + 6) / 7

    /**
     * Used by onTouchEvent, so only a day the period both finds and accepts through canBeBooked
     * can be selected.
     */
    private fun bookableDay(p: MyDayPeriod, day: Int): MyDay? =
        p.findMyDay(month.time, day)?.takeIf { p.canBeBooked(it) }

    /**
     * Today comes from SallingClock.now(), not the system clock. It is matched by year, month and
     * day of month against the shown month.
     */
    private fun isToday(day: Int): Boolean {
        val now = Calendar.getInstance().apply { time = SallingClock.now() }
        return now[Calendar.YEAR] == month[Calendar.YEAR] && now[Calendar.MONTH] == month[Calendar.MONTH] &&
                now[Calendar.DAY_OF_MONTH] == day
    }

    /**
     * Width is whatever the parent offers. Height is the title band plus one row for the weekday
     * names and one per week, for example 100 + 80 × (5 + 1) = 580 px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), headerMonthHeight + rowHeight * (weeks + 1))
    }

    override fun onDraw(canvas: Canvas) {
        val p = period ?: return
        val columnWidth = width / 7f
        // Formatted in the default locale. The first letter is upper-cased because month names can
        // start in lower case in some locales.
        val title = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.time)
        canvas.drawText(title.replaceFirstChar { it.titlecase(Locale.getDefault()) }, width / 2f,
            centeredBaseline(monthPaint, headerMonthHeight / 2f), monthPaint)

        // shortWeekdays is indexed by the Calendar constants SUNDAY (1) to SATURDAY (7); index 0
        // is not used.
        val names = DateFormatSymbols.getInstance(Locale.getDefault()).shortWeekdays
        for (column in 0 until 7) {
            // Maps a column to a weekday from the locale's first day. With a Monday (2) start,
            // column 0 gives (1 + 0) % 7 + 1 = 2, Monday, and column 6 gives 1, Sunday.
            val name = names[(month.firstDayOfWeek - 1 + column) % 7 + 1].uppercase(Locale.getDefault())
            canvas.drawText(name, columnWidth * (column + 0.5f),
                centeredBaseline(dayNamePaint, headerMonthHeight + rowHeight / 2f), dayNamePaint)
        }

        for (day in 1..daysInMonth) {
            // Cell index in the grid, counted from the first column of the first week row.
            val cell = firstColumn + day - 1
            val x = columnWidth * (cell % 7 + 0.5f)
            // The extra 1.5 rows skip the weekday row and move to the middle of the cell's row.
            // For example, cell 9 lies in week row 1, so y = header + 2.5 × rowHeight.
            val y = headerMonthHeight + rowHeight * (cell / 7 + 1.5f)
            val myDay = p.findMyDay(month.time, day)
            val bookable = myDay != null && p.canBeBooked(myDay)
            // Booked days always get a mark. The selected day gets one only when it is still
            // bookable, so a selection that is no longer bookable shows no mark.
            if (myDay != null && (myDay.booked || (bookable && myDay.day == selectedDay?.day))) {
                markPaint.style = if (myDay.booked) Paint.Style.FILL else Paint.Style.STROKE
                if (drawRoundRect) {
                    rect.set(x - selectedDayRadius, y - selectedDayRadius, x + selectedDayRadius, y + selectedDayRadius)
                    canvas.drawRoundRect(rect, selectedDayRadius / 3, selectedDayRadius / 3, markPaint)
                } else {
                    canvas.drawCircle(x, y, selectedDayRadius, markPaint)
                }
            }
            // Order matters. Booked text uses the selected-text colour so it stands out on the
            // filled mark, even when the day is today. Today comes next, then bookable days;
            // everything else is greyed.
            dayPaint.color = when {
                myDay?.booked == true -> colorSelectedDayText
                isToday(day) -> colorCurrentDay
                bookable -> colorNormalDay
                else -> colorPreviousDay
            }
            dayPaint.typeface = if (bookable || myDay?.booked == true) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            canvas.drawText(day.toString(), x, centeredBaseline(dayPaint, y), dayPaint)
        }
    }

    /**
     * Paint ascent is negative and descent positive, so subtracting half their sum centres the
     * glyphs on centerY. Example: ascent −15 and descent 4 give a baseline of centerY + 5.5.
     */
    private fun centeredBaseline(paint: Paint, centerY: Float) = centerY - (paint.descent() + paint.ascent()) / 2

    /**
     * Without a period the touch is refused, so the event passes on. Otherwise every action is
     * consumed, so that the view keeps the gesture until ACTION_UP.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val p = period ?: return false
        if (event.action != MotionEvent.ACTION_UP) return true
        // The − 1 removes the weekday row. With a header of 100, rowHeight 80 and y 300, (200 /
        // 80).toInt() − 1 = 1, the second week row.
        val row = ((event.y - headerMonthHeight) / rowHeight).toInt() - 1
        // Clamped because a touch at x equal to the width would give column 7.
        val column = (event.x / (width / 7f)).toInt().coerceIn(0, 6)
        // Inverse of the cell index in onDraw. Row 1, column 3 and firstColumn 2 give 7 + 3 − 2 +
        // 1 = day 9.
        val day = row * 7 + column - firstColumn + 1
        // Rejects taps on the title or weekday row, and on empty cells before day 1 or after the
        // last day. The y test is needed because toInt truncates toward zero, so a tap just inside
        // the title band still yields row −1 and could otherwise map to a day.
        if (event.y < headerMonthHeight + rowHeight || day !in 1..daysInMonth) return true
        // The selection is stored and redrawn before the listener runs.
        bookableDay(p, day)?.let {
            selectedDay = it
            invalidate()
            onMyDayClick(p, it)
        }
        return true
    }
}
