package sheet

/**
 * What the identity-verification screen observes from its view model; the screen shows fixed
 * content, so there is nothing beyond the base view model's outputs.
 */
interface VerifyOutputs
