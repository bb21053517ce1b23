package app.main.action

import app.state.reducer.Action2

/**
 * The device reported a location from a mock provider.
 */
class MockLocationAction : Action2
