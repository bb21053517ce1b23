/*
 * Drives looping color animations on a QuatroGradeView from module-level state. Sets one to four
 * first overwrite one middle color in each of their top and bottom lists of GradeModel objects
 * with a random pick, and set five uses fixed lists. Each set then passes both lists to the view
 * through setGrades and starts one shared ValueAnimator per grade through a run*Loop helper. Each
 * leg runs linearly, with an ARGB evaluator, from the grade's current color to a random target
 * chosen by the matching apply*Values function; when the leg ends, new values are drawn and the
 * same animator restarts. The grade models and animators are singletons, so repeated calls reuse
 * the same objects, and the cancelSet functions reach them without the view.
 */
package app.gradient

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.animation.LinearInterpolator
import app.gradient.cancelAnimator
import app.gradient.QuatroGradeUpdateListener
import app.gradient.GradeAnimationListener
import com.gigamole.quatrograde.QuatroGradeView

import kotlin.random.Random
import com.gigamole.quatrograde.GradeModel

/**
 * One ArgbEvaluator shared by every animator. It blends the alpha, red, green and blue channels
 * separately, so an int animation between two colors passes through mixed colors rather than the
 * arithmetic middle of two packed integers.
 */
private val argbEvaluator = ArgbEvaluator()
/**
 * Set one top list. These models are mutable and live for the whole process: animateSetOne
 * overwrites the color of the 0.33 entry on every call, so the parsed color there only lasts until
 * the first call.
 */
private val violetGradeFirst = GradeModel(Color.parseColor("#FF468C"), 0.0f)
private val violetGradeSecond = GradeModel(Color.parseColor("#E65C90"), 0.33f)
private val violetGradeThird = GradeModel(Color.parseColor("#E0216F"), 1.0f)
/**
 * Set one bottom list; animateSetOne overwrites the color of the 0.66 entry.
 */
private val violetGradesSet2First = GradeModel(Color.parseColor("#E0216F"), 0.0f)
private val violetGradesSet2Second = GradeModel(Color.parseColor("#E65C90"), 0.66f)
private val violetGradesSet2Third = GradeModel(Color.parseColor("#8C72CB"), 1.0f)
/**
 * Set two top list; animateSetTwo replaces magentaGradeSecond's color with a pick from
 * mixedColorsSecond.
 */
private val magentaGradeFirst = GradeModel(Color.parseColor("#E65C90"), 0.0f)
private val magentaGradeSecond = GradeModel(Color.parseColor("#FF3081"), 0.33f)
private val magentaGradeThird = GradeModel(Color.parseColor("#FF4E8F"), 1.0f)
/**
 * Set two bottom list; animateSetTwo also replaces the color of the 0.66 entry.
 */
private val magentaGradesSet2First = GradeModel(Color.parseColor("#FF9A44"), 0.0f)
private val magentaGradesSet2Second = GradeModel(Color.parseColor("#FA8A29"), 0.66f)
private val magentaGradesSet2Third = GradeModel(Color.parseColor("#FFA354"), 1.0f)
/**
 * Set three top list. It starts with the same colors as set two's top list but holds separate
 * objects, so color changes made while set three runs do not reach set two's models.
 */
private val magentaGradesSet3First = GradeModel(Color.parseColor("#E65C90"), 0.0f)
private val magentaGradesSet3Second = GradeModel(Color.parseColor("#FF3081"), 0.33f)
private val magentaGradesSet3Third = GradeModel(Color.parseColor("#FF4E8F"), 1.0f)
/**
 * Set three bottom list; animateSetThree overwrites the color of the 0.66 entry.
 */
private val blueGradesSet3First = GradeModel(Color.parseColor("#3FBBE3"), 0.0f)
private val blueGradeSet3Second = GradeModel(Color.parseColor("#5FCEF2"), 0.66f)
private val blueGradesSet3Third = GradeModel(Color.parseColor("#39AFD5"), 1.0f)
/**
 * Set four top list, again separate objects that start with the same colors as the set two and set
 * three top lists.
 */
private val magentaGradesSet4First = GradeModel(Color.parseColor("#E65C90"), 0.0f)
private val magentaGradesSet4Second = GradeModel(Color.parseColor("#FF3081"), 0.33f)
private val magentaGradesSet4Third = GradeModel(Color.parseColor("#FF4E8F"), 1.0f)

// Not used by any of the sets.
private val violetGradesSpare =
    listOf(
        GradeModel(Color.parseColor("#8C72CB"), 0.0f),
        GradeModel(Color.parseColor("#8C72CB"), 0.66f),
        GradeModel(Color.parseColor("#7C59B0"), 1.0f)
    )
/**
 * Set four bottom list; animateSetFour replaces the color of the 0.66 entry before handing the
 * list to the view.
 */
private val voletGradesSet4First = GradeModel(Color.parseColor("#8C72CB"), 0.0f)
private val voletGradesSet4Second = GradeModel(Color.parseColor("#8C72CB"), 0.66f)
private val voletGradesSet4Third = GradeModel(Color.parseColor("#7C59B0"), 1.0f)
/**
 * Target pools for the loops. Picks use Random.nextInt(from, until), whose upper bound is
 * exclusive: nextInt(0, 6) returns 0 to 5, while nextInt(0, 3) returns only 0, 1 or 2. This pool
 * serves applyMixedValues when previousGrade is set, or when neither neighbor grade is set.
 */
private val magentaColorsOne = listOf(
    Color.parseColor("#FF3081"), Color.parseColor("#FF4E8F"), Color.parseColor("#FF468C"), Color.parseColor("#E0216F"),
    Color.parseColor("#FF3081"), Color.parseColor("#E0216F")
)
/**
 * Pool for applyMixedValues when previousGrade is null and nextGrade is set.
 */
private val voletColorsOne = listOf(
    Color.parseColor("#512D88"), Color.parseColor("#7C59B0"), Color.parseColor("#6C46A5"), Color.parseColor("#512D88"),
    Color.parseColor("#7C59B0"), Color.parseColor("#6C46A5")
)
private val magentaColorsSet5 = listOf(
    Color.parseColor("#8C72CB"), Color.parseColor("#7C59B0"), Color.parseColor("#A181D0"), Color.parseColor("#E0216F"),
    Color.parseColor("#FF3081"), Color.parseColor("#E0216F")
)
/**
 * Pink pool, read by animateSetOne and applyPinkValues, both through nextInt(0, 3).
 */
private val mixedColorsFirst = listOf(
    Color.parseColor("#FF468C"), Color.parseColor("#E65C90"), Color.parseColor("#E0216F"), Color.parseColor("#8C72CB")
)
/**
 * Orange pool for set two; applyOrangeValues can reach all six entries.
 */
private val mixedColorsSecond = listOf(
    Color.parseColor("#FF468C"), Color.parseColor("#FF3081"), Color.parseColor("#FF4E8F"), Color.parseColor("#FF9A44"),
    Color.parseColor("#FA8A29"), Color.parseColor("#FFA354")
)
/**
 * Blue pool for set three.
 */
private val mixedColorsThird = listOf(
    Color.parseColor("#FF468C"), Color.parseColor("#FF3081"), Color.parseColor("#FF4E8F"), Color.parseColor("#39AFD5"),
    Color.parseColor("#5FCEF2"), Color.parseColor("#3FBBE3")
)
/**
 * Lavender pool for set four.
 */
private val mixedColorsFour = listOf(
    Color.parseColor("#FF468C"), Color.parseColor("#FF3081"), Color.parseColor("#FF4E8F"), Color.parseColor("#8C72CB"),
    Color.parseColor("#8C72CB"), Color.parseColor("#B29CE7")
)
private val mixedColorsMagenta = listOf(
    Color.parseColor("#39AFD5"), Color.parseColor("#5FCEF2"), Color.parseColor("#3FBBE3"), Color.parseColor("#FF468C"),
    Color.parseColor("#FF3081"), Color.parseColor("#FF4E8F")
)
/**
 * One animator per grade slot per set: three top and three bottom. run*Loop adds listeners and
 * starts them, and the cancelSet functions reach them by name, with no need for the view.
 */
private val setOneTopFirstAnimator = ValueAnimator()
private val setOneTopSecondAnimator = ValueAnimator()
private val setOneTopThirdAnimator = ValueAnimator()
private val setOneBottomFirstAnimator = ValueAnimator()
private val setOneBottomSecondAnimator = ValueAnimator()
private val setOneBottomThirdAnimator = ValueAnimator()

private val setTwoTopFirstAnimator = ValueAnimator()
private val setTwoTopSecondAnimator = ValueAnimator()
private val setTwoTopThirdAnimator = ValueAnimator()
private val setTwoBottomFirstAnimator = ValueAnimator()
private val setTwoBottomSecondAnimator = ValueAnimator()
private val setTwoBottomThirdAnimator = ValueAnimator()

private val setThreeTopFirstAnimator = ValueAnimator()
private val setThreeTopSecondAnimator = ValueAnimator()
private val setThreeTopThirdAnimator = ValueAnimator()
private val setThreeBottomFirstAnimator = ValueAnimator()
private val setThreeBottomSecondAnimator = ValueAnimator()
private val setThreeBottomThirdAnimator = ValueAnimator()

private val setFourTopFirstAnimator = ValueAnimator()
private val setFourTopSecondAnimator = ValueAnimator()
private val setFourTopThirdAnimator = ValueAnimator()
private val setFourBottomFirstAnimator = ValueAnimator()
private val setFourBottomSecondAnimator = ValueAnimator()
private val setFourBottomThirdAnimator = ValueAnimator()

private val setFiveTopFirstAnimator = ValueAnimator()
private val setFiveTopSecondAnimator = ValueAnimator()
private val setFiveTopThirdAnimator = ValueAnimator()
private val setFiveBottomFirstAnimator = ValueAnimator()
private val setFiveBottomSecondAnimator = ValueAnimator()
private val setFiveBottomThirdAnimator = ValueAnimator()

/**
 * Set five's lists are fixed. No color in them is replaced before setGrades, unlike sets one to
 * four.
 */
private val setFiveTopGrades =
    listOf(
        GradeModel(Color.parseColor("#FF468C"), 0.0f),
        GradeModel(Color.parseColor("#E0216F"), 0.35f),
        GradeModel(Color.parseColor("#8C72CB"), 1.0f)
    )

private val setFiveBottomGrades =
    listOf(
        GradeModel(Color.parseColor("#FF3081"), 0.0f),
        GradeModel(Color.parseColor("#A181D0"), 0.66f),
        GradeModel(Color.parseColor("#7C59B0"), 1.0f)
    )

/**
 * Randomizes one middle color in each list, gives both lists to the view, then starts a pink loop
 * for each of the six grades. Example: a draw of 1 makes violetGradeSecond's color
 * mixedColorsFirst[1].
 */
fun animateSetOne(view: QuatroGradeView) {
    violetGradeSecond.color = mixedColorsFirst[Random.nextInt(0, 3)]
    violetGradesSet2Second.color = mixedColorsFirst[Random.nextInt(0, 3)]

    // setGrades must come first, because the loops below read view.topGrades and view.bottomGrades
    // and bind to whatever those hold at this point.
    view.setGrades(listOf(violetGradeFirst, violetGradeSecond, violetGradeThird), listOf(violetGradesSet2First, violetGradesSet2Second, violetGradesSet2Third))

    // Indices 0 to 2 assume the view holds three grades per side, which matches the three-item
    // lists just set.
    runPinkLoop(setOneTopFirstAnimator, view.topGrades[0])
    runPinkLoop(setOneTopSecondAnimator, view.topGrades[1], view.topGrades[0])
    runPinkLoop(setOneTopThirdAnimator, view.topGrades[2])
    runPinkLoop(setOneBottomFirstAnimator, view.bottomGrades[0])
    runPinkLoop(setOneBottomSecondAnimator, view.bottomGrades[1], view.bottomGrades[2])
    runPinkLoop(setOneBottomThirdAnimator, view.bottomGrades[2])
    // Only this animator gets the view-level QuatroGradeUpdateListener; the other five animators
    // carry just their GradeAnimationListener from runPinkLoop.
    setOneBottomSecondAnimator.addUpdateListener(QuatroGradeUpdateListener(view))
}

/**
 * Same flow as animateSetOne with the orange pool, written as an extension, so topGrades and
 * bottomGrades are read from the receiver.
 */
fun QuatroGradeView.animateSetTwo() {
    magentaGradeSecond.color = mixedColorsSecond[Random.nextInt(0, 3)]
    magentaGradesSet2Second.color = mixedColorsSecond[Random.nextInt(0, 3)]

    this.setGrades(listOf(magentaGradeFirst, magentaGradeSecond, magentaGradeThird), listOf(
        magentaGradesSet2First, magentaGradesSet2Second, magentaGradesSet2Third
    ))

    runOrangeLoop(setTwoTopFirstAnimator, topGrades[0])
    runOrangeLoop(setTwoTopSecondAnimator, topGrades[1], topGrades[0])
    runOrangeLoop(setTwoTopThirdAnimator, topGrades[2])
    runOrangeLoop(setTwoBottomFirstAnimator, bottomGrades[0])
    runOrangeLoop(setTwoBottomSecondAnimator, bottomGrades[1], bottomGrades[2])
    runOrangeLoop(setTwoBottomThirdAnimator, bottomGrades[2])
    // As in set one, the view-level listener hangs on the bottom second animator alone.
    setTwoBottomSecondAnimator.addUpdateListener(QuatroGradeUpdateListener(this))
}

/**
 * Set three follows the same flow with the blue pool; its legs last longer, 600 to 1549 ms,
 * against 400 to 1149 ms for the other sets.
 */
fun animateSetThree(view: QuatroGradeView) {
    magentaGradesSet3Second.color = mixedColorsThird[Random.nextInt(0, 3)]
    blueGradeSet3Second.color = mixedColorsThird[Random.nextInt(0, 3)]
    view.setGrades(
        listOf(magentaGradesSet3First, magentaGradesSet3Second, magentaGradesSet3Third),
        listOf(blueGradesSet3First, blueGradeSet3Second, blueGradesSet3Third)
    )

    runBlueLoop(setThreeTopFirstAnimator, view.topGrades[0])
    runBlueLoop(setThreeTopSecondAnimator, view.topGrades[1], view.topGrades[0])
    runBlueLoop(setThreeTopThirdAnimator, view.topGrades[2])
    runBlueLoop(setThreeBottomFirstAnimator, view.bottomGrades[0])
    runBlueLoop(setThreeBottomSecondAnimator, view.bottomGrades[1], view.bottomGrades[2])
    runBlueLoop(setThreeBottomThirdAnimator, view.bottomGrades[2])
    setThreeBottomSecondAnimator.addUpdateListener(QuatroGradeUpdateListener(view))
}

/**
 * Set four uses the lavender pool, whose picks span all six entries of mixedColorsFour.
 */
fun animateSetFour(view: QuatroGradeView) {
    magentaGradesSet4Second.color = mixedColorsFour[Random.nextInt(0, 3)]
    voletGradesSet4Second.color = mixedColorsFour[Random.nextInt(0, 3)]
    view.setGrades(
        listOf(magentaGradesSet4First, magentaGradesSet4Second, magentaGradesSet4Third),
        listOf(voletGradesSet4First, voletGradesSet4Second, voletGradesSet4Third)
    )

    runLavenderLoop(setFourTopFirstAnimator, view.topGrades[0])
    runLavenderLoop(setFourTopSecondAnimator, view.topGrades[1], view.topGrades[0])
    runLavenderLoop(setFourTopThirdAnimator, view.topGrades[2])
    runLavenderLoop(setFourBottomFirstAnimator, view.bottomGrades[0])
    runLavenderLoop(setFourBottomSecondAnimator, view.bottomGrades[1], view.bottomGrades[2])
    runLavenderLoop(setFourBottomThirdAnimator, view.bottomGrades[2])
    // Set four puts the view-level listener on the bottom third animator and passes 1 as a second
    // argument, unlike sets one to three.
    setFourBottomThirdAnimator.addUpdateListener(QuatroGradeUpdateListener(view, 1))
}

/**
 * The named arguments steer applyMixedValues. The second grade on each side gets previousGrade and
 * draws from magentaColorsOne, and the third gets nextGrade and draws from voletColorsOne. The
 * first gets neither and falls back to magentaColorsOne. Each passes its own model, since only
 * non-null matters.
 */
fun animateSetFive(view: QuatroGradeView) {
    view.setGrades(setFiveTopGrades, setFiveBottomGrades)

    runMixedLoop(setFiveTopFirstAnimator, view.topGrades[0])
    runMixedLoop(
        setFiveTopSecondAnimator,
        view.topGrades[1],
        previousGrade = view.topGrades[1]
    )
    runMixedLoop(
        setFiveTopThirdAnimator,
        view.topGrades[2],
        nextGrade = view.topGrades[2]
    )
    runMixedLoop(setFiveBottomFirstAnimator, view.bottomGrades[0])
    runMixedLoop(
        setFiveBottomSecondAnimator,
        view.bottomGrades[1],
        previousGrade = view.bottomGrades[1]
    )
    runMixedLoop(
        setFiveBottomThirdAnimator,
        view.bottomGrades[2],
        nextGrade = view.bottomGrades[2]
    )

    // Set five's view-level listener sits on the bottom third animator with 0, where set four
    // passes 1.
    setFiveBottomThirdAnimator.addUpdateListener(QuatroGradeUpdateListener(view, 0))
}

/**
 * Prepares the next leg, from the grade's current color to mixedColorsFirst at index 0, 1 or 2.
 * Because the start is read from gradeModel.color at call time, each leg begins at whatever color
 * the model holds then.
 */
fun applyPinkValues(
    animator: ValueAnimator,
    previousGrade: GradeModel?,
    gradeModel: GradeModel
) {
    if (previousGrade != null) animator.setIntValues(
        gradeModel.color,
        mixedColorsFirst[Random.nextInt(0, 3)]
    )
    else animator.setIntValues(
        gradeModel.color,
        mixedColorsFirst[Random.nextInt(0, 3)]
    )
    // nextInt(750) returns 0 to 749, so legs last 400 to 1149 ms; a draw of 350 gives 750 ms.
    animator.duration = (Random.nextInt(750) + 400).toLong()
}

/**
 * Prepares a lavender leg, drawing from all six entries of mixedColorsFour, with the same 400 to
 * 1149 ms range as pink.
 */
fun applyLavenderValues(
    animator: ValueAnimator,
    previousGrade: GradeModel?,
    gradeModel: GradeModel
) {
    if (previousGrade != null) animator.setIntValues(
        gradeModel.color,
        mixedColorsFour[Random.nextInt(0, 6)]
    )
    else animator.setIntValues(
        gradeModel.color,
        mixedColorsFour[Random.nextInt(0, 6)]
    )
    animator.duration = (Random.nextInt(750) + 400).toLong()
}

/**
 * Prepares a blue leg from mixedColorsThird. nextInt(950) + 600 gives 600 to 1549 ms; a draw of
 * 900 gives 1500 ms.
 */
fun applyBlueValues(
    animator: ValueAnimator,
    previousGrade: GradeModel?,
    gradeModel: GradeModel
) {
    if (previousGrade != null) animator.setIntValues(
        gradeModel.color,
        mixedColorsThird[Random.nextInt(0, 6)]
    )
    else animator.setIntValues(
        gradeModel.color,
        mixedColorsThird[Random.nextInt(0, 6)]
    )
    animator.duration = (Random.nextInt(950) + 600).toLong()
}

/**
 * Prepares an orange leg from all six entries of mixedColorsSecond, lasting 400 to 1149 ms.
 */
fun applyOrangeValues(
    animator: ValueAnimator,
    previousGrade: GradeModel?,
    gradeModel: GradeModel
) {
    if (previousGrade != null) animator.setIntValues(
        gradeModel.color,
        mixedColorsSecond[Random.nextInt(0, 6)]
    )
    else animator.setIntValues(
        gradeModel.color,
        mixedColorsSecond[Random.nextInt(0, 6)]
    )
    animator.duration = (Random.nextInt(750) + 400).toLong()
}

/**
 * Picks the pool by which neighbor is non-null. previousGrade is checked first, so when both are
 * set the magenta pool wins; voletColorsOne is used only when previousGrade is null and nextGrade
 * is set.
 */
fun applyMixedValues(
    animator: ValueAnimator,
    previousGrade: GradeModel?,
    nextGrade: GradeModel?,
    gradeModel: GradeModel
) {
    if (previousGrade != null) animator.setIntValues(
        gradeModel.color,
        magentaColorsOne[Random.nextInt(0, 6)]
    )
    else if (nextGrade != null) animator.setIntValues(
        gradeModel.color,
        voletColorsOne[Random.nextInt(0, 6)]
    )
    else animator.setIntValues(
        gradeModel.color,
        magentaColorsOne[Random.nextInt(0, 6)]
    )
    animator.duration = (Random.nextInt(750) + 400).toLong()
}

// Each run loop picks a new random target color whenever the animation ends and starts it again.
private fun runPinkLoop(
    animator: ValueAnimator,
    gradeModel: GradeModel,
    previousGrade: GradeModel? = null
) {
    // The first values must be set before setEvaluator below, because ValueAnimator applies an
    // evaluator only to values it already holds. Later setIntValues calls update that same values
    // holder, so the ARGB evaluator stays in effect for every restarted leg.
    applyPinkValues(animator, previousGrade, gradeModel)

    with(animator) {
        // Linear timing keeps the color moving at a steady rate, with no easing where one leg ends
        // and the next begins.
        interpolator = LinearInterpolator()
        setEvaluator(argbEvaluator)
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) = Unit
            // Draws a fresh target and duration from the captured animator, previousGrade and
            // gradeModel, then starts the same animator again, which keeps the loop running.
            override fun onAnimationEnd(animation: Animator) {
                applyPinkValues(animator, previousGrade, gradeModel)
                animator.start()
            }
        })
        // Pink loops pass positionId = 0, blue loops pass 1, and the other loops leave the
        // default.
        addUpdateListener(GradeAnimationListener(gradeModel, positionId = 0))
        start()
    }
}

private fun runLavenderLoop(
    animator: ValueAnimator,
    gradeModel: GradeModel,
    previousGrade: GradeModel? = null
) {
    // As in runPinkLoop, values come before setEvaluator so that the ARGB evaluator attaches to
    // them.
    applyLavenderValues(animator, previousGrade, gradeModel)

    with(animator) {
        interpolator = LinearInterpolator()
        setEvaluator(argbEvaluator)
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) = Unit
            // Restarts with new lavender values each time a leg ends.
            override fun onAnimationEnd(animation: Animator) {
                applyLavenderValues(animator, previousGrade, gradeModel)
                animator.start()
            }
        })
        addUpdateListener(GradeAnimationListener(gradeModel))
        start()
    }
}

private fun runBlueLoop(
    animator: ValueAnimator,
    gradeModel: GradeModel,
    previousGrade: GradeModel? = null
) {
    // Blue values must exist before setEvaluator below, as in the other loops.
    applyBlueValues(animator, previousGrade, gradeModel)

    with(animator) {
        interpolator = LinearInterpolator()
        setEvaluator(argbEvaluator)
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) = Unit
            // Each blue leg gets a new target and a duration of 600 to 1549 ms before the restart.
            override fun onAnimationEnd(animation: Animator) {
                applyBlueValues(animator, previousGrade, gradeModel)
                animator.start()
            }
        })
        // The blue loops are the only ones that pass 1 here.
        addUpdateListener(GradeAnimationListener(gradeModel, 1))
        start()
    }
}

private fun runOrangeLoop(
    animator: ValueAnimator,
    gradeModel: GradeModel,
    previousGrade: GradeModel? = null
) {
    // Values first, so the evaluator set below attaches to them.
    applyOrangeValues(animator, previousGrade, gradeModel)

    with(animator) {
        interpolator = LinearInterpolator()
        setEvaluator(argbEvaluator)
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) = Unit
            // Restarts with new orange values when a leg ends.
            override fun onAnimationEnd(animation: Animator) {
                applyOrangeValues(animator, previousGrade, gradeModel)
                animator.start()
            }
        })
        addUpdateListener(GradeAnimationListener(gradeModel))
        start()
    }
}

private fun runMixedLoop(
    animator: ValueAnimator,
    gradeModel: GradeModel,
    previousGrade: GradeModel? = null,
    nextGrade: GradeModel? = null
) {
    // Sets the first leg before the evaluator, so the ARGB evaluator applies to it.
    applyMixedValues(animator, previousGrade, nextGrade, gradeModel)

    with(animator) {
        interpolator = LinearInterpolator()
        setEvaluator(argbEvaluator)
        // The looping happens in LoopingAnimatorListener rather than an inline object; it repeats
        // the re-apply-and-restart step through applyMixedValues, so nextGrade is carried into
        // every leg.
        addListener(
            LoopingAnimatorListener(
                animator,
                previousGrade,
                nextGrade,
                gradeModel
            )
        )
        addUpdateListener(GradeAnimationListener(gradeModel))
        start()
    }
}

/**
 * Only the six set-four animators are touched: the grade models keep their last colors, and
 * nothing here resets the view's grades.
 */
fun QuatroGradeView.cancelSetFour() {
    setFourTopFirstAnimator.cancelAnimator()
    setFourTopSecondAnimator.cancelAnimator()
    setFourTopThirdAnimator.cancelAnimator()
    setFourBottomFirstAnimator.cancelAnimator()
    setFourBottomSecondAnimator.cancelAnimator()
    setFourBottomThirdAnimator.cancelAnimator()
}

/**
 * Calls cancelAnimator on the six set-three animators; the set-three grade models keep their
 * current colors.
 */
fun cancelSetThree(view: QuatroGradeView) {
    setThreeTopFirstAnimator.cancelAnimator()
    setThreeTopSecondAnimator.cancelAnimator()
    setThreeTopThirdAnimator.cancelAnimator()
    setThreeBottomFirstAnimator.cancelAnimator()
    setThreeBottomSecondAnimator.cancelAnimator()
    setThreeBottomThirdAnimator.cancelAnimator()
}

/**
 * Calls cancelAnimator on the six set-two animators.
 */
fun QuatroGradeView.cancelSetTwo() {
    setTwoTopFirstAnimator.cancelAnimator()
    setTwoTopSecondAnimator.cancelAnimator()
    setTwoTopThirdAnimator.cancelAnimator()
    setTwoBottomFirstAnimator.cancelAnimator()
    setTwoBottomSecondAnimator.cancelAnimator()
    setTwoBottomThirdAnimator.cancelAnimator()
}

/**
 * Calls cancelAnimator on the six set-five animators; setFiveTopGrades and setFiveBottomGrades are
 * left as they are.
 */
fun cancelSetFive(view: QuatroGradeView) {
    setFiveTopFirstAnimator.cancelAnimator()
    setFiveTopSecondAnimator.cancelAnimator()
    setFiveTopThirdAnimator.cancelAnimator()
    setFiveBottomFirstAnimator.cancelAnimator()
    setFiveBottomSecondAnimator.cancelAnimator()
    setFiveBottomThirdAnimator.cancelAnimator()
}
