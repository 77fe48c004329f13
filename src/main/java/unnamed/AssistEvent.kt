package unnamed

/** 推送：助力（assistId）有了进展 */
class AssistEvent(val assistId: Int)
