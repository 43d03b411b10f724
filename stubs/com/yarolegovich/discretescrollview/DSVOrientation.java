// Stand-in for com.yarolegovich:discrete-scrollview's DSVOrientation: the scroll axis of a DiscreteScrollView.
package com.yarolegovich.discretescrollview;

public enum DSVOrientation {
    HORIZONTAL, VERTICAL
}
