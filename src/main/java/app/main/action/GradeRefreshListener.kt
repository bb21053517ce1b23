package app.main.action

import app.state.reducer.Action2

/**
 * The grade (rating) prompt is done; the main state's grade refresh signal is sent false.
 */
class GradeRefreshListener : Action2
